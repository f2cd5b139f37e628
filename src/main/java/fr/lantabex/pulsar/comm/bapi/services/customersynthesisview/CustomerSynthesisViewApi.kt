/*
 * Fetches the current user's customer synthesis view as a single asynchronous result. The
 * SYNTHESIS_VIEW route key is resolved to a URI, the data source fetches and deserialises the
 * resource from it, and the result is wrapped by andCache under the CUSTOMER_SYNTHESIS_VIEW key.
 * Every call runs the same steps, since the method takes no arguments.
 */
package fr.lantabex.pulsar.comm.bapi.services.customersynthesisview

import com.fasterxml.jackson.core.type.TypeReference
import fr.lantabex.pulsar.comm.ApiFacade
import fr.lantabex.pulsar.comm.RouteResolver
import fr.lantabex.pulsar.comm.bapi.BAPIDataSource
import fr.lantabex.pulsar.comm.bapi.model.customersynthesisview.CustomerSynthesisViewBapiResponse
import fr.lantabex.pulsar.comm.bapi.resources.HalResource
import fr.lantabex.pulsar.comm.bapi.services.customersynthesisview.CustomerSynthesisRoutes.SYNTHESIS_VIEW
import fr.lantabex.pulsar.comm.bapi.services.customersynthesisview.CustomerSynthesisViewResourceKey.CUSTOMER_SYNTHESIS_VIEW
import fr.lantabex.pulsar.comm.cache.CacheManager
import io.reactivex.rxjava3.core.Single
import timber.log.Timber

class CustomerSynthesisViewApi(cacheManager: CacheManager,
                               router: RouteResolver,
                               dataSource: BAPIDataSource) :
        ApiFacade<HalResource>(cacheManager, router, dataSource) {

    fun getCustomerSynthesisView(): Single<CustomerSynthesisViewBapiResponse> {
        // The SYNTHESIS_VIEW template has one %s slot, and "currentUser" is the argument passed
        // for it.
        val uri = router.resolve(SYNTHESIS_VIEW, "currentUser")
        // The anonymous TypeReference keeps the generic response type at runtime so the body
        // deserialises as CustomerSynthesisViewBapiResponse; both extra lists are empty.
        val resource = dataSource.getResource(uri, object : TypeReference<CustomerSynthesisViewBapiResponse>() {}, emptyList(), emptyList())
        Timber.d("Get resource for uri ${SYNTHESIS_VIEW} with params ${emptyList<Any>()}. Return type is ${object : TypeReference<CustomerSynthesisViewBapiResponse>() {}.type}")
        // Every result goes through the same single cache key.
        return resource.andCache(CUSTOMER_SYNTHESIS_VIEW)
    }

    companion object
}
