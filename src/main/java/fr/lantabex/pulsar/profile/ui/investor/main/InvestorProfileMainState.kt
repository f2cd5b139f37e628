/*
 * Screen states the view model emits: ShowLoad while loading, DisplayError when no questionnaires
 * come back, otherwise ShowContent.
 */
package fr.lantabex.pulsar.profile.ui.investor.main

import fr.lantabex.pulsar.profile.ui.investor.main.adapter.SurveyListRow
import fr.lantabex.pulsar.sdk.ui.mvi.State
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.StringFactory

internal sealed interface InvestorProfileMainState : State {
    data object ShowLoad : InvestorProfileMainState

    data object DisplayError : InvestorProfileMainState

    /**
     * The rows list begins with one header entry and then holds one card per questionnaire, in the
     * order the use case returned them.
     */
    data class ShowContent(
        val rows: List<SurveyListRow>,
        val labelButton: StringFactory,
        val shouldDisplaySeeProfileDocumentButton: Boolean,
    ) : InvestorProfileMainState
}
