/*
 * Wraps a string-keyed mutable map of SecurPassGenericOperationBapi values as a RestResource,
 * delegating every map operation to the wrapped map.
 */
package fr.lantabex.pulsar.comm.ria.services

import fr.lantabex.pulsar.comm.RestResource
import fr.lantabex.pulsar.comm.bapi.model.securpass.SecurPassGenericOperationBapi

class SecurPassGenericOperationBapiHashMap(
    private val map: MutableMap<String, SecurPassGenericOperationBapi> = HashMap()
) : MutableMap<String, SecurPassGenericOperationBapi> by map, RestResource
