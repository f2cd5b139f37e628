/*
 * Implements InsurancesWsBadRepository on top of InsurancesApi by passing each call through and
 * keeping only the part of the response callers need.
 */
package fr.lantabex.pulsar.insurancesred.domain.repository

import fr.lantabex.pulsar.sdkred.comm.service.InsurancesApi
import io.reactivex.rxjava3.core.Single

/**
 * The insurance web services through the WsBad server.
 */
class InsurancesRepository(private val api: InsurancesApi) : InsurancesWsBadRepository {

    /**
     * Both ids go to the API unchanged, and only the response's url is emitted; an API error
     * reaches the subscriber through the Single.
     */
    override fun fetchDeaUrl(contractId: String, contractType: String): Single<String> =
        api.getDeaUrl(contractId, contractType).map { it.url }
}
