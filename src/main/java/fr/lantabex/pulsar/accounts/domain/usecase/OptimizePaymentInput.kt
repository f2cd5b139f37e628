/*
 * Groups eligible accounts, allowed telecom and energy SEPA creditor identifiers, and the user's
 * permission for optimizing payments.
 */
package fr.lantabex.pulsar.accounts.domain.usecase

import fr.lantabex.pulsar.accountssdk.domain.model.Account

data class OptimizePaymentInput(
    val eligibleAccounts: List<Account>,
    val allowedTelecomSepaCreditorIdentifiers: List<String>,
    val allowedEnergySepaCreditorIdentifiers : List<String>,
    val allowedByUser: Boolean
)
