/*
 * Three constants telling apart direct debit, core mandate and company mandate items.
 */
package fr.lantabex.pulsar.directdebit.ui.common

enum class DirectDebitType {
    DIRECT_DEBIT,
    CORE_MANDATE,
    COMPANY_MANDATE
}
