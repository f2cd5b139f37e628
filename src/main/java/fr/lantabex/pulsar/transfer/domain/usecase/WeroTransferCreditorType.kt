/*
 * Lists the Wero creditor kinds, each tagged with a string code.
 */
package fr.lantabex.pulsar.transfer.domain.usecase

enum class WeroTransferCreditorType(val code: String) {
    WERO_PHONE_NUMBER("1"),
    WERO_EMAIL("2"),
    WERO_SHARE_ID("3"),
    WERO_MONEY_REQUEST("4"),
}
