/*
 * Loads one LEP by bank code and LEP id and returns the SavingAccountContractApi Single unchanged.
 * The bankCode is passed on even when it is null.
 */
package fr.lantabex.pulsar.sdk.domain.repository.lep

import fr.lantabex.pulsar.comm.bapi.model.savingaccountcontract.LepBapi
import fr.lantabex.pulsar.comm.bapi.services.savingaccountcontract.SavingAccountContractApi
import io.reactivex.rxjava3.core.Single

public class LepBapiRepository(private val apiFacade: SavingAccountContractApi) {

    public fun getLep(bankCode: String?, lepId: String): Single<LepBapi> = apiFacade.getLep(bankCode, lepId)
}
