/*
 * Declares the one-off navigation effects the contest-reason screen can emit: open a success
 * screen, open an error screen, or open a mandate's detail. The sealed interface lets consumers
 * handle every case exhaustively.
 */
package fr.lantabex.pulsar.directdebit.ui.main.contestreason

import fr.lantabex.pulsar.sdk.ui.mvi.Effect
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.StringFactory

internal sealed interface DirectDebitContestReasonEffect : Effect {

    data class GoToSuccess(
        val title: StringFactory,
        val screenTitle: StringFactory,
        val content: StringFactory,
        val primaryActionTitle: StringFactory,
        val secondaryActionTitle: StringFactory,
        val illustration: Int
    ) : DirectDebitContestReasonEffect

    /**
     * Carries the same six fields as GoToSuccess, so both results can be rendered from text
     * factories plus an Int illustration.
     */
    data class GoToError(
        val title: StringFactory,
        val screenTitle: StringFactory,
        val content: StringFactory,
        val primaryActionTitle: StringFactory,
        val secondaryActionTitle: StringFactory,
        val illustration: Int
    ) : DirectDebitContestReasonEffect

    /**
     * Holds only the two identifiers needed to open the mandate detail, with no text to render.
     */
    data class GoToMandateDetail(
        val mandateId: String,
        val accountId: String
    ) : DirectDebitContestReasonEffect
}
