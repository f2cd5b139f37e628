/*
 * Builds the investor profile detail screen for one survey type and answers its update button with
 * an MVI effect. loadProfileDetails tracks a page tag, then inside execute assembles a header row,
 * one description row per profile and an optional footnote row, and emits them as ShowContent. The
 * header subtitle uses the label that getProfileId resolves from the enum matching the survey
 * type. onUpdateButtonClicked prepares the update through the use case, fetches a URL for the
 * survey code and sends OpenUpdateSurveyWebview. State stays Empty until loadProfileDetails runs.
 */
package fr.lantabex.pulsar.profile.ui.investor.detail

import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.stringFactoryOf
import fr.lantabex.pulsar.profile.ui.investor.detail.adapter.ProfileListRow
import fr.lantabex.pulsar.profile.ui.investor.model.CompetenceProfile
import fr.lantabex.pulsar.profile.ui.investor.model.DurableProfile
import fr.lantabex.pulsar.profile.ui.investor.model.Profile
import fr.lantabex.pulsar.profile.ui.investor.model.RiskProfile
import fr.lantabex.pulsar.profile.ui.investor.model.SurveyTypeData
import fr.lantabex.pulsar.profilesdk.domain.usecase.ProfileSdkUseCase
import fr.lantabex.pulsar.sdk.ui.mvi.BaseViewModel
import fr.lantabex.pulsar.sdk.ui.mvi.DispatcherProvider
import fr.lantabex.pulsar.sdk.ui.mvi.Effect
import fr.lantabex.pulsar.sdk.ui.mvi.State
import fr.lantabex.pulsar.sdk.ui.mvi.Empty
import fr.lantabex.pulsar.sdk.utils.analytics.TagManager

internal class InvestorProfileDetailViewModel(
    dispatcherProvider: DispatcherProvider,
    private val useCase: ProfileSdkUseCase,
    private val tagManager: TagManager,
    private val surveyType: SurveyTypeData,
    private val profileCode: String
) : BaseViewModel<State, Effect>(
    dispatcherProvider,
    Empty
) {

    fun loadProfileDetails() {
        val pageTag = getPageTag()
        // The tag is tracked outside execute, before any row is built.
        tagManager.trackEvent(pageTag)
        execute {
            val profiles = surveyType.profiles
            val items = mutableListOf<ProfileListRow>()
            items += ProfileListRow.HeaderEntry(
                title = surveyType.title,
                subtitleHeader = stringFactoryOf(
                    surveyType.detailSubtitle,
                    getProfileId()?.let { stringFactoryOf(it) }
                )
            )
            // Rows keep their order: the header first, then profiles in list order, then the
            // footnote.
            items += buildProfileRows(profiles, profileCode)
            surveyType.footnote?.let { footnote ->
                items += ProfileListRow.FootnoteEntry(footnote)
            }
            emitState(ShowContent(items))
        }
    }

    fun onUpdateButtonClicked() {
        execute {
            // Runs before the URL lookup in the same execute block.
            useCase.prepareSurveyUpdate()
            val webViewUrl = useCase.getUpdateSurveysUrl(surveyType.code)
            sendEffect(OpenUpdateSurveyWebview(webViewUrl))
        }
    }

    /**
     * Each survey type searches its own enum by code, so the same code can resolve differently per
     * type; no match gives null.
     */
    private fun getProfileId(): Int? = when (surveyType) {
        SurveyTypeData.DURABLE_FINANCIAL_QUESTIONNAIRE -> DurableProfile.entries.find { it.code == profileCode }?.label
        SurveyTypeData.RISK_QUESTIONNAIRE -> RiskProfile.entries.find { it.code == profileCode }?.label
        SurveyTypeData.FINANCIAL_COMPETENCE_QUESTIONNAIRE -> CompetenceProfile.entries.find { it.code == profileCode }?.label
    }

    private fun getPageTag(): String = when (surveyType) {
        SurveyTypeData.FINANCIAL_COMPETENCE_QUESTIONNAIRE -> "majcc_application_Pageload_majcc_infosinvestisseur_detailcompetencesfinancieres"
        SurveyTypeData.RISK_QUESTIONNAIRE -> "majcc_application_Pageload_majcc_infosinvestisseur_detailprofilrisque"
        SurveyTypeData.DURABLE_FINANCIAL_QUESTIONNAIRE -> "majcc_application_Pageload_majcc_infosinvestisseur_detailfinancedurable"
    }

    /**
     * Maps each profile to exactly one row; a row is current only when its code equals
     * currentProfileCode, so none is marked if nothing matches.
     */
    private fun buildProfileRows(
        profiles: List<Profile>,
        currentProfileCode: String
    ) = profiles.map { profile ->
        val isCurrent = currentProfileCode == profile.code
        ProfileListRow.ProfileDescriptionEntry(profile.label, profile.description, isCurrent)
    }
}
