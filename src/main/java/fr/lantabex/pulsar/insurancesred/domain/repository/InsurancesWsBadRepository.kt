package fr.lantabex.pulsar.insurancesred.domain.repository

import io.reactivex.rxjava3.core.Single

/**
 * The insurance web services (WsBad).
 */
interface InsurancesWsBadRepository {
    /** The contract-management (DEA) page address for the contract. */
    fun fetchDeaUrl(contractId: String, contractType: String): Single<String>
}
