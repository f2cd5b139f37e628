/*
 * Decides what the investor-profile update screen shows. checkUpdate loads questionnaires and
 * keeps those not yet valid. If none remain, it completes the interstitial for notificationId or
 * sends Close; otherwise it builds a greeting and a list of their labels. getSurveyUrl fetches the
 * survey address, prepares the update and sends OpenSurveys. State and effects go out through
 * BaseViewModel's emitState and sendEffect inside execute.
 */
package fr.lantabex.pulsar.profilesdk.ui.investorprofile.update

import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.stringFactoryOf
import fr.lantabex.pulsar.profilesdk.R
import fr.lantabex.pulsar.profilesdk.domain.model.investorprofile.SurveyType
import fr.lantabex.pulsar.profilesdk.domain.usecase.ProfileSdkUseCase
import fr.lantabex.pulsar.sdk.configuration.PulsarConfiguration
import fr.lantabex.pulsar.sdk.domain.interstitial.InterstitialManager
import fr.lantabex.pulsar.sdk.ui.mvi.BaseViewModel
import fr.lantabex.pulsar.sdk.ui.mvi.DispatcherProvider
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.joinWithSeparator
import kotlinx.coroutines.rx3.await

internal class InvestorProfileUpdateViewModel(
    dispatcherProvider: DispatcherProvider,
    private val configuration: PulsarConfiguration,
    private val interstitialManager: InterstitialManager,
    private val useCase: ProfileSdkUseCase,
    private val notificationId: String?
) : BaseViewModel<ProfileUpdateState, ProfileUpdateEffect>(
    dispatcherProvider,
    ProfileUpdateState.Loading
) {

    /**
     * fromInterstitial selects the interstitial wording for each label; the Activity calls it with
     * the default false.
     */
    fun checkUpdate(fromInterstitial: Boolean = false) {
        execute {
            // Loading is emitted on every call, so the loader shows again during each recheck.
            emitState(ProfileUpdateState.Loading)

            // Only questionnaires whose isValid is false count as needing an update.
            val questionnaires = useCase.getQuestionnaires()
                .await()
                .filterNot { it.isValid }

            if (questionnaires.isEmpty()) {
                // Nothing left to update: complete the interstitial, or close the screen when there is none
                if (notificationId != null) {
                    interstitialManager.complete(notificationId)
                } else {
                    sendEffect(ProfileUpdateEffect.Close)
                }
            } else {
                // For two pending questionnaires the description gets both labels joined by
                // newlines and the string "10", the count times five.
                emitState(
                    ProfileUpdateState.Content(
                        title = stringFactoryOf(
                            R.string.investor_profile_update_title,
                            configuration.user.firstName
                        ),
                        description = stringFactoryOf(
                            R.string.investor_profile_update_description,
                            questionnaires
                                .map { stringFactoryOf(it.surveyType.getTypeLabel(fromInterstitial)) }
                                .let { joinWithSeparator("\n", *it.toTypedArray()) },
                            (questionnaires.size * 5).toString()
                        )
                    )
                )
            }
        }
    }

    fun dismissInterstitial() {
        interstitialManager.dismiss()
    }

    fun getSurveyUrl() {
        execute {
            // prepareSurveyUpdate runs after the URL is obtained and before the OpenSurveys effect
            // reaches the screen.
            val url = useCase.getUpdateSurveysUrl()
            useCase.prepareSurveyUpdate()
            sendEffect(ProfileUpdateEffect.OpenSurveys(url))
        }
    }
}

// The interstitial uses its own wording for each survey label
private fun SurveyType.getTypeLabel(fromInterstitial: Boolean): Int = when (this) {
    // takeIf yields the interstitial resource only when fromInterstitial is true; otherwise it is
    // null and the elvis falls back to the regular label, e.g. false gives
    // investor_profile_update_financial_competence.
    SurveyType.FINANCIAL_COMPETENCE_QUESTIONNAIRE ->
        R.string.investor_profile_update_financial_competence_interstitial.takeIf { fromInterstitial }
            ?: R.string.investor_profile_update_financial_competence
    SurveyType.RISK_QUESTIONNAIRE ->
        R.string.investor_profile_update_risk_interstitial.takeIf { fromInterstitial }
            ?: R.string.investor_profile_update_risk
    SurveyType.DURABLE_FINANCIAL_QUESTIONNAIRE ->
        R.string.investor_profile_update_durable_financial_interstitial.takeIf { fromInterstitial }
            ?: R.string.investor_profile_update_durable_financial
}
