package fr.lantabex.pulsar.accountssdk.domain.repository

import fr.lantabex.pulsar.comm.bapi.model.contractsynthesis.AccountRibBapi
import fr.lantabex.pulsar.comm.bapi.services.contractsynthesis.ContractSynthesisApi
import io.reactivex.rxjava3.core.Single

/** The user's accounts as the contract synthesis service gives them, with their RIB details. */
class SynthesisAccountBapiRepository(private val api: ContractSynthesisApi) {

    fun getAccounts(): Single<List<AccountRibBapi>> = api.getAccountSynthesisViews().map { it.accountSynthesisViews }
}
