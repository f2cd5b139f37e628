/*
 * Two cache keys, CHECK_STATUS and KEYRINGS, that authentication-factor resources can be stored
 * under.
 */
package fr.lantabex.pulsar.comm.bapi.services.authenticationfactor

import fr.lantabex.pulsar.comm.cache.CachedResourceKey

enum class AuthenticationFactorResourceKey: CachedResourceKey {
    CHECK_STATUS,
    KEYRINGS
}
