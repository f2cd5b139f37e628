/*
 * Enumerates account types for transfers, each with a private integer code.
 */
package fr.lantabex.pulsar.transfer.domain.model.enums

enum class TransferAccountTypeEnum(private val value: Int) {

    ALL(0),
    PRO(1),
    PART(2)
}
