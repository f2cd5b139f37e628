/*
 * Holds what deferring a payment needs: eligible accounts, fundable amount, permission flag and
 * excluded merchants.
 */
package fr.lantabex.pulsar.accounts.domain.usecase

import fr.lantabex.pulsar.accountssdk.domain.model.Account

data class DeferPaymentInput(
    val eligibleAccounts: List<Account>,
    val fundableAmount: Double,
    val isAllowed: Boolean,
    val excludedMerchants: List<String>
)
