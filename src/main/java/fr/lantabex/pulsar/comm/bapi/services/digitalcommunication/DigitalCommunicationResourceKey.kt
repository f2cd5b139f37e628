/*
 * The cache key used for the new-notifications check.
 */
package fr.lantabex.pulsar.comm.bapi.services.digitalcommunication

import fr.lantabex.pulsar.comm.cache.CachedResourceKey

enum class DigitalCommunicationResourceKey : CachedResourceKey {
    CHECK_NEW
}
