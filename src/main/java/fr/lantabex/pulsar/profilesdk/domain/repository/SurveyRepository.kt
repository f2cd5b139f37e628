/*
 * Fetches the validity of the current user's questionnaires and maps the result to domain entities
 * through QuestionnaireResponseMapper.
 */
package fr.lantabex.pulsar.profilesdk.domain.repository

import fr.lantabex.pulsar.comm.bapi.model.IdBapi
import fr.lantabex.pulsar.comm.bapi.services.survey.SurveyApi
import fr.lantabex.pulsar.profilesdk.domain.model.investorprofile.QuestionnaireEntity
import fr.lantabex.pulsar.profilesdk.domain.model.investorprofile.SurveyType
import fr.lantabex.pulsar.sdk.configuration.PulsarConfiguration
import io.reactivex.rxjava3.core.Single

class SurveyRepository(
    private val configuration: PulsarConfiguration,
    private val apiFacade: SurveyApi
) {

    //region CALCULATE VALIDITY METHODS
    fun getQuestionnaires(): Single<List<QuestionnaireEntity>> {
        // The user is identified by the bank code and physical person id from the configuration,
        // and all three SurveyType codes are requested in one batch call.
        return apiFacade.calculateValidityBatch(
            IdBapi(configuration.user.bankCode, configuration.user.physicalPersonId),
            SurveyType.FINANCIAL_COMPETENCE_QUESTIONNAIRE.code,
            SurveyType.RISK_QUESTIONNAIRE.code,
            SurveyType.DURABLE_FINANCIAL_QUESTIONNAIRE.code
        )
            .map(QuestionnaireResponseMapper)
    }

    /**
     * Delegates to the API's clearValidityBatchCache and returns nothing.
     */
    fun invalidateSurveys() {
        apiFacade.clearValidityBatchCache()
    }
    //endregion
}
