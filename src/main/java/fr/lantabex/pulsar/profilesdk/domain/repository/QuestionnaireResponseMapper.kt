/*
 * Turns a batch validity response into QuestionnaireEntity objects and can be passed directly to
 * an RxJava map.
 */
package fr.lantabex.pulsar.profilesdk.domain.repository

import fr.lantabex.pulsar.comm.bapi.model.survey.CalculateValidityBatchV2ResponseBapi
import fr.lantabex.pulsar.profilesdk.domain.model.investorprofile.QuestionnaireEntity
import io.reactivex.rxjava3.functions.Function

internal object QuestionnaireResponseMapper : Function<CalculateValidityBatchV2ResponseBapi, List<QuestionnaireEntity>> {

    override fun apply(response: CalculateValidityBatchV2ResponseBapi): List<QuestionnaireEntity> {
        return mapResponse(response)
    }

    private fun mapResponse(response: CalculateValidityBatchV2ResponseBapi): List<QuestionnaireEntity> {
        // A null at any level of the chain yields an empty list, and items without characteristics
        // are dropped. If the entity constructor throws, RxJava's map reports the exception as an
        // error of the Single.
        return response.calculateValidityBatch
            ?.characteristics
            ?.calculateValidityItems
            ?.mapNotNull { item -> item.characteristics?.let { characteristics -> QuestionnaireEntity(characteristics) } }
            .orEmpty()
    }
}
