/*
 * Marker type: contract resource keys are cache keys with no extra members.
 */
package fr.lantabex.pulsar.comm.myapi.services.mycontract

import fr.lantabex.pulsar.comm.cache.CachedResourceKey

interface MyContractResourceKey : CachedResourceKey
