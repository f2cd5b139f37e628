/*
 * Checks club member eligibility for the configured user by calling the bank member API with the
 * bank code and person id from the configuration.
 */
package fr.lantabex.pulsar.accountssdk.domain.repository

import fr.lantabex.pulsar.comm.bapi.services.bankmember.BankMemberApi
import fr.lantabex.pulsar.sdk.configuration.PulsarConfiguration
import fr.lantabex.pulsar.sdk.utils.extension.kotlin.orFalse
import kotlinx.coroutines.rx3.await

internal class BankMemberRepository(
    private val configuration: PulsarConfiguration,
    private val bankMemberApi: BankMemberApi
) {

    /**
     * A missing value anywhere in the safe-call chain becomes null before orFalse is applied.
     */
    suspend fun isClubMemberEligible() = bankMemberApi
        .getClubMemberEligibility(
            bankCode = configuration.user.bankCode,
            personId = configuration.user.physicalPersonId
        ).await().clubMemberEligibility?.characteristics?.clubMemberEligibilityIndicator.orFalse()
}
