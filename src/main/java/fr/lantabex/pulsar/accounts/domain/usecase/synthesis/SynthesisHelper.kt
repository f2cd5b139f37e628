/*
 * Serves the synthesis accounts through SynthesisBapiRepository. When a refresh is asked, it first
 * drops the cached synthesis view so that the next read cannot be answered from it.
 */
package fr.lantabex.pulsar.accounts.domain.usecase.synthesis

import fr.lantabex.pulsar.accounts.domain.repository.SynthesisBapiRepository
import fr.lantabex.pulsar.accountssdk.domain.model.Account
import fr.lantabex.pulsar.comm.bapi.services.customersynthesisview.CustomerSynthesisViewResourceKey
import fr.lantabex.pulsar.comm.cache.CacheManager
import io.reactivex.rxjava3.core.Single

/** The user's accounts from the synthesis, read from the cache unless a refresh is asked. */
class SynthesisHelper(
    private val synthesisRepository: SynthesisBapiRepository,
    private val cacheManager: CacheManager
) {

    fun getAccounts(forceRefresh: Boolean): Single<List<Account>> {
        // Invalidation happens when this method is called, not when the Single is subscribed, so
        // it always comes before the repository call.
        if (forceRefresh) cacheManager.invalidate(CustomerSynthesisViewResourceKey.CUSTOMER_SYNTHESIS_VIEW)
        return synthesisRepository.getAccounts()
    }

    /**
     * Never invalidates the cache, whatever the caller needs.
     */
    fun getAccountById(id: String): Single<Account> = synthesisRepository.getAccount(id)
}
