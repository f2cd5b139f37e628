package fr.lantabex.pulsar.directdebit.ui.common

/**
 * A row of a direct debit list.
 */
interface DirectDebitBaseEntry
