/*
 * The cache key under which the synthesis view response is stored.
 */
package fr.lantabex.pulsar.comm.bapi.services.customersynthesisview

import fr.lantabex.pulsar.comm.cache.CachedResourceKey

enum class CustomerSynthesisViewResourceKey : CachedResourceKey {
    CUSTOMER_SYNTHESIS_VIEW
}
