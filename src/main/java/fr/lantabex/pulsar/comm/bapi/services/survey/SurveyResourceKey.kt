/*
 * Key that SurveyApi passes to both andCache and invalidateCache.
 */
package fr.lantabex.pulsar.comm.bapi.services.survey

import fr.lantabex.pulsar.comm.cache.CachedResourceKey

enum class SurveyResourceKey : CachedResourceKey {
    CALCULATE_VALIDITY_BATCH;
}
