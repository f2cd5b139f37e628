package fr.lantabex.pulsar.accounts.domain.usecase

import fr.lantabex.pulsar.accountssdk.domain.model.Account
import fr.lantabex.pulsar.accountssdk.domain.model.Card
import fr.lantabex.pulsar.accountssdk.domain.model.Transaction

/**
 * What a transaction's details show: the transaction, the card it was made with, where its
 * merchant is (null when no map is shown), whether its account is a professional one, and the
 * account itself when known.
 */
data class TransactionDetails(
    val transaction: Transaction,
    val card: Card?,
    val locationDetails: LocationDetails?,
    val isPro: Boolean,
    val account: Account?
)
