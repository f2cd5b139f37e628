/*
 * Builds and posts survey validity-batch requests through the shared ApiFacade helpers.
 * calculateValidityBatch turns a related id and a list of type codes into a nested batch body
 * using createValidityBatch and createValidityItem. It posts that body to the resolved route and
 * passes the resulting Single to andCache under one fixed key. clearValidityBatchCache calls
 * invalidateCache with that same key.
 */
package fr.lantabex.pulsar.comm.bapi.services.survey

import com.fasterxml.jackson.core.type.TypeReference
import fr.lantabex.pulsar.comm.ApiFacade
import fr.lantabex.pulsar.comm.RouteResolver
import fr.lantabex.pulsar.comm.bapi.BAPIDataSource
import fr.lantabex.pulsar.comm.bapi.model.IdBapi
import fr.lantabex.pulsar.comm.bapi.model.ShortTypologyBapi
import fr.lantabex.pulsar.comm.bapi.model.survey.CalculateValidityBatchBapi
import fr.lantabex.pulsar.comm.bapi.model.survey.CalculateValidityBatchCharacteristicsBapi
import fr.lantabex.pulsar.comm.bapi.model.survey.CalculateValidityBatchV2ResponseBapi
import fr.lantabex.pulsar.comm.bapi.model.survey.CalculateValidityItemBapi
import fr.lantabex.pulsar.comm.bapi.model.survey.CalculateValidityItemCharacteristicsBapi
import fr.lantabex.pulsar.comm.bapi.resources.HalResource
import fr.lantabex.pulsar.comm.cache.CacheManager
import io.reactivex.rxjava3.core.Single

class SurveyApi(cacheManager: CacheManager,
                router: RouteResolver,
                dataSource: BAPIDataSource) :
        ApiFacade<HalResource>(cacheManager, router, dataSource) {
    /**
     * Wraps one type code in the item structure, and the third typology is always the fixed code
     * "0" whatever the inputs.
     */
    private fun createValidityItem(surveyType: String, relatedId: IdBapi): CalculateValidityItemBapi {
        return CalculateValidityItemBapi(
                CalculateValidityItemCharacteristicsBapi(
                        ShortTypologyBapi(surveyType),
                        relatedId,
                        ShortTypologyBapi("0")
                )
        )
    }

    private fun createValidityBatch(relatedId: IdBapi, vararg types: String): CalculateValidityBatchBapi {
        // Makes one item per type code, in argument order, all sharing relatedId: codes "A" and
        // "B" give two items, and no codes give an empty list.
        val list = types.map { createValidityItem(it, relatedId) }
        val characteristics = CalculateValidityBatchCharacteristicsBapi(list)
        return CalculateValidityBatchBapi(characteristics)
    }

    fun calculateValidityBatch(relatedId: IdBapi, vararg typeCodes: String): Single<CalculateValidityBatchV2ResponseBapi> {
        val body = createValidityBatch(relatedId, *typeCodes)

        val single = dataSource.postResource<CalculateValidityBatchV2ResponseBapi>(
                router.resolve(SurveyRoutes.SURVEYS_CALCULATE_VALIDITY_BATCH),
                typeReference = object : TypeReference<CalculateValidityBatchV2ResponseBapi>() {},
                body = body
        )

        // Every call uses this same key, whatever relatedId or typeCodes were sent.
        return single.andCache(SurveyResourceKey.CALCULATE_VALIDITY_BATCH)
    }

    fun clearValidityBatchCache() {
        invalidateCache(SurveyResourceKey.CALCULATE_VALIDITY_BATCH)
    }
}
