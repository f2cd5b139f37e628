/*
 * Offers three ways to get a RibIban, each handing the call to a different repository depending on
 * the key the caller holds: a synthesis view id, an account id, or an account id with an entity
 * code. Each result may be null.
 */
package fr.lantabex.pulsar.accounts.domain.usecase

import fr.lantabex.pulsar.accounts.domain.repository.SynthesisBapiRepository
import fr.lantabex.pulsar.accountssdk.domain.repository.AccountBapiRepository
import fr.lantabex.pulsar.accountssdk.domain.repository.ContractSynthesisBapiRepository
import io.reactivex.rxjava3.core.Single

data class RibIbanUseCase(
    private val contractSynthesisRepository: ContractSynthesisBapiRepository,
    private val synthesisRepository: SynthesisBapiRepository,
    private val accountRepository: AccountBapiRepository
){
    fun getRibBySynthesisViewId(accountSynthesisViewId: String): Single<RibIban?> {
        return contractSynthesisRepository.getRibIban(accountSynthesisViewId)
    }

    fun getRibByAccountId(accountId: String) : Single<RibIban?> {
        return synthesisRepository.getRibIban(accountId)
    }

    /**
     * Only this lookup also needs the entity code, which is passed unchanged to
     * AccountBapiRepository.
     */
    fun getRibByAccountAndEntity(accountId: String, entityCode: String): Single<RibIban?> {
        return accountRepository.getRibIban(accountId, entityCode)
    }
}
