package fr.lantabex.pulsar.directdebit.ui.common

/**
 * Direct debit [DirectDebitBaseStatusEnum].
 */
interface DirectDebitBaseStatusEnum {
}
