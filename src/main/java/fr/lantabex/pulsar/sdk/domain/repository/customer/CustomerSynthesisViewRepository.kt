/*
 * Exposes the customer synthesis view by passing the call straight to CustomerSynthesisViewApi. It
 * returns that Single unchanged, with no mapping or error handling of its own.
 */
package fr.lantabex.pulsar.sdk.domain.repository.customer

import fr.lantabex.pulsar.comm.bapi.model.customersynthesisview.CustomerSynthesisViewBapiResponse
import fr.lantabex.pulsar.comm.bapi.services.customersynthesisview.CustomerSynthesisViewApi
import io.reactivex.rxjava3.core.Single

public class CustomerSynthesisViewRepository(private val apiFacade: CustomerSynthesisViewApi) {

    public fun getSynthesisView(): Single<CustomerSynthesisViewBapiResponse> = apiFacade.getCustomerSynthesisView()
}
