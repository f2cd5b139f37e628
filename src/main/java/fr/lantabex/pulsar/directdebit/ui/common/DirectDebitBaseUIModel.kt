package fr.lantabex.pulsar.directdebit.ui.common

/**
 * Direct debit [DirectDebitBaseUIModel].
 * @see [fr.lantabex.pulsar.directdebit.ui.companymandates.list.CompanyMandateUIModel]
 */
interface DirectDebitBaseUIModel {
}
