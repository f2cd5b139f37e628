/*
 * Loads the user's questionnaires, turns them into screen state, and decides what the update
 * button does. loadProfilesStatus emits ShowLoad, awaits the use case's Rx call, maps each
 * questionnaire to a card, then emits DisplayError for an empty list or ShowContent. In
 * ShowContent, the header and the button label are sized by the number of invalid (pending)
 * questionnaires. onUpdateButtonClicked asks the use case whether an update is allowed, then
 * either closes the modal or opens the webview URL.
 */
package fr.lantabex.pulsar.profile.ui.investor.main

import fr.lantabex.pulsar.sdk.utils.date.formatDate
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.toStringFactory
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.stringFactoryOf
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import fr.lantabex.pulsar.profile.ui.investor.main.adapter.SurveyListRow
import fr.lantabex.pulsar.profile.ui.investor.model.SurveyTypeData
import fr.lantabex.pulsar.profilesdk.R
import fr.lantabex.pulsar.profilesdk.domain.model.investorprofile.QuestionnaireEntity
import fr.lantabex.pulsar.profilesdk.domain.usecase.ProfileSdkUseCase
import fr.lantabex.pulsar.sdk.ui.mvi.BaseViewModel
import fr.lantabex.pulsar.sdk.ui.mvi.DispatcherProvider
import fr.lantabex.pulsar.sdk.ui.mvi.State
import fr.lantabex.pulsar.sdk.ui.mvi.Empty
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.StringFactory
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.asPluralResource
import kotlinx.coroutines.rx3.await
import java.time.LocalDate

class InvestorProfileMainViewModel(
    dispatcherProvider: DispatcherProvider,
    private val useCase: ProfileSdkUseCase,
) : BaseViewModel<State, InvestorProfileMainEffect>(dispatcherProvider, Empty) {

    /**
     * Picks the zero string only when the quantity is 0 and a zero resource exists. Any other case
     * uses the plural resource, which receives the quantity for plural selection and args for
     * formatting.
     */
    fun resolvePluralString(
        @PluralsRes notZeroStringResource: Int,
        @StringRes zeroStringResource: Int,
        quantity: Int,
        args: StringFactory,
    ): StringFactory {
        // -1 means no dedicated zero-quantity string
        return if (quantity == 0 && zeroStringResource != -1) {
            stringFactoryOf(zeroStringResource)
        } else {
            notZeroStringResource.asPluralResource(quantity, args)
        }
    }

    fun loadProfilesStatus() {
        execute {
            emitState(InvestorProfileMainState.ShowLoad)
            // await suspends until the Rx call yields, and a thrown error skips the row building
            // and the final emit.
            val questionnaires = useCase.getQuestionnaires().await()
            val rows = buildCardEntries(questionnaires)

            val newState = when {
                questionnaires.isEmpty() -> InvestorProfileMainState.DisplayError
                else -> buildContent(
                    questionnaires,
                    rows,
                )
            }
            emitState(newState)
        }
    }

    fun onUpdateButtonClicked() {
        execute {
            // When an update is not allowed, the modal is only closed and nothing is prepared or
            // opened.
            if (!useCase.isSurveyUpdateAllowed().await()) {
                sendEffect(InvestorProfileMainEffect.CloseModal)
            } else {
                // prepareSurveyUpdate is called before the URL is read.
                useCase.prepareSurveyUpdate()
                val url = useCase.getUpdateSurveysUrl()
                sendEffect(InvestorProfileMainEffect.OpenUpdateSurveysWebview(url))
            }
        }
    }

    private fun buildContent(
        questionnaireEntities: List<QuestionnaireEntity>,
        rows: List<SurveyListRow>,
    ): InvestorProfileMainState.ShowContent {
        // Pending means not valid. With three questionnaires of which one is valid, pendingCount
        // is 2, so the header and button use the plural forms filled with "2". When all are valid,
        // both switch to the no-pending strings.
        val pendingCount = countPending(questionnaireEntities)

        return InvestorProfileMainState.ShowContent(
            rows = listOf(SurveyListRow.HeaderEntry(
                resolvePluralString(
                    R.plurals.investor_profile_pending_surveys_title,
                    R.string.investor_profile_no_pending_survey_title,
                    pendingCount,
                    pendingCount.toString().toStringFactory(),
                )),
            ) + rows,
            labelButton = resolvePluralString(
                R.plurals.investor_profile_update_surveys_button,
                R.string.investor_profile_no_pending_survey_button,
                pendingCount,
                pendingCount.toString().toStringFactory(),
            ),
            shouldDisplaySeeProfileDocumentButton = hasSurveyCode(questionnaireEntities)
        )
    }

    /**
     * Builds one card per questionnaire, keeping their order. The type is resolved from the survey
     * code, an empty profile code sets isProfileNotEmpty to false, and a null date stays null.
     */
    private fun buildCardEntries(questionnaireEntities: List<QuestionnaireEntity>): List<SurveyListRow.CardEntry> =
        questionnaireEntities.map { questionnaire ->
            SurveyListRow.CardEntry(
                surveyType = SurveyTypeData.fromCode(questionnaire.surveyType.code),
                profile = questionnaire.profile,
                isProfileNotEmpty = questionnaire.profile.code.isNotEmpty(),
                date = questionnaire.profileDate.formatProfileDate(),
                tagLabel = questionnaire.surveyStatus.label,
                isUpToDateTag = questionnaire.isValid,
                description = questionnaire.profileDescription,
            )
        }

    private fun countPending(questionnaires: List<QuestionnaireEntity>): Int =
        questionnaires.count { !it.isValid }

    /**
     * True when at least one profile code is non-empty, and false for an empty list.
     */
    private fun hasSurveyCode(questionnaires: List<QuestionnaireEntity>): Boolean =
        questionnaires.any { it.profile.code.isNotEmpty() }

    /**
     * A null date gives null; otherwise the formatted date is inserted into the
     * investor_profile_date string.
     */
    private fun LocalDate?.formatProfileDate(): StringFactory? =
        this?.let { stringFactoryOf(R.string.investor_profile_date, this.formatDate()) }
}
