package fr.lantabex.pulsar.profilesdk.domain.usecase

import fr.lantabex.pulsar.profilesdk.domain.model.investorprofile.QuestionnaireEntity
import fr.lantabex.pulsar.profilesdk.domain.model.investorprofile.SurveyStatus
import fr.lantabex.pulsar.profilesdk.domain.model.investorprofile.SurveyType
import fr.lantabex.pulsar.profilesdk.domain.repository.SurveyRepository
import fr.lantabex.pulsar.sdk.configuration.PulsarConfiguration
import fr.lantabex.pulsar.sdk.domain.dao.UserDisplayFeaturesDao
import io.reactivex.rxjava3.core.Single

/**
 * The investor profile's questionnaires: their validity, and the address of the web pages where
 * the user fills them in, under the bank's network domain; and whether the help interstitial was shown.
 */
class ProfileSdkUseCase(
    private val configuration: PulsarConfiguration,
    private val surveyRepository: SurveyRepository,
    private val displayFeaturesDao: UserDisplayFeaturesDao,
) {

    fun getQuestionnaires(): Single<List<QuestionnaireEntity>> = surveyRepository.getQuestionnaires()

    /** A questionnaire that waits for the user's signature can't be filled in again before it is signed. */
    fun isSurveyUpdateAllowed(): Single<Boolean> =
        getQuestionnaires().map { questionnaires -> questionnaires.none { it.surveyStatus.status == SurveyStatus.TO_SIGN } }

    /** The page of the questionnaires [surveyTypes] (their codes), all three when none is named. */
    fun getUpdateSurveysUrl(vararg surveyTypes: String): String {
        val types = surveyTypes.ifEmpty { SurveyType.entries.map { it.code }.toTypedArray() }
        return configuration.settings().network().domain().trimEnd('/') +
            "/investorProfile/surveys?surveyTypes=" + types.joinToString(",")
    }

    /** The questionnaires are about to change: their validity is read again next time. */
    fun prepareSurveyUpdate() = surveyRepository.invalidateSurveys()

    /** The user came back from the questionnaires: their validity is read again next time. */
    fun onSurveyCompleted() = surveyRepository.invalidateSurveys()

    /** The help interstitial was shown to the user. */
    fun markInterstitialDisplayed() = displayFeaturesDao.setFeatureDisplayed(HELP_INTERSTITIAL_KEY)

    companion object {
        const val HELP_INTERSTITIAL_KEY = "profile_help_interstitial_displayed"
    }
}
