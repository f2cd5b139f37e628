/*
 * Fetches direct debit mandate data through a BAPIDataSource. Each suspend function builds a path
 * under mandate/v1/accounts and has the data source decode the body into a Jackson TypeReference
 * type. It then awaits the Rx result, so a failed request is thrown from the call. The functions
 * share no state and need no call order.
 */
package fr.lantabex.pulsar.directdebit.domain.repository

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.core.type.TypeReference
import fr.lantabex.pulsar.comm.bapi.BAPIDataSource
import fr.lantabex.pulsar.directdebit.domain.model.CompanyMandate
import fr.lantabex.pulsar.directdebit.domain.model.CoreMandate
import fr.lantabex.pulsar.directdebit.ui.main.model.DirectDebitAccountUIModel
import kotlinx.coroutines.rx3.await

/**
 * The mandates service: an account's company mandates, one core mandate, and the accounts direct debits are taken from.
 */
class MandateRepository(private val dataSource: BAPIDataSource) {

    /**
     * Response wrapper for company mandates; unknown JSON fields are skipped instead of failing
     * decoding.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    class CompanyMandates(
        val items: List<CompanyMandate> = emptyList(),
        /** The user has company mandates besides those listed. */
        val otherMandatesIndicator: Boolean = false
    )

    /**
     * Only getAccounts uses this wrapper, and callers receive just its items.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    class Accounts(val items: List<DirectDebitAccountUIModel> = emptyList())

    suspend fun getCompanyMandates(accountId: String): CompanyMandates =
        dataSource.getResource("mandate/v1/accounts/$accountId/companyMandates", object : TypeReference<CompanyMandates>() {}).await()

    suspend fun getAccounts(): List<DirectDebitAccountUIModel> =
        dataSource.getResource("mandate/v1/accounts", object : TypeReference<Accounts>() {}).await().items

    /**
     * Decoded straight into CoreMandate, with no wrapper, unlike the two list calls.
     */
    suspend fun getCoreMandate(accountId: String, mandateId: String): CoreMandate =
        dataSource.getResource("mandate/v1/accounts/$accountId/coreMandates/$mandateId", object : TypeReference<CoreMandate>() {}).await()
}
