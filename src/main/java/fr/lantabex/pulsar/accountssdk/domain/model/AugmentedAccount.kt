/*
 * Pairs an account with sync status data; the account is read only through accountValue.
 */
package fr.lantabex.pulsar.accountssdk.domain.model

data class AugmentedAccount(
    private val account: Account,
    val allDataAvailable: Boolean,
    val casdenPoints: Float?,
    val syncErrorCode: AggregationErrorCode?,
) {

    val accountValue: Account
        get() = account
}
