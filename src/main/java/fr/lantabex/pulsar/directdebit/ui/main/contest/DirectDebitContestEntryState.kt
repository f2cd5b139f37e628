package fr.lantabex.pulsar.directdebit.ui.main.contest

import androidx.annotation.DrawableRes
import fr.lantabex.pulsar.sdk.ui.mvi.State
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.StringFactory

/**
 * Loading is shown while eligibility is fetched. ShowContent carries both the loaded result and
 * the error fallback, which reuses not-refundable wording.
 */
sealed interface DirectDebitContestEntryState : State {

    data object Loading : DirectDebitContestEntryState

    /**
     * @param title Title RSC
     * @param content Content text
     * @param confirmButtonTitle Confirm button title RSC
     * @param mention Potential mention text RSC
     */
    data class ShowContent(
        val title: StringFactory,
        val content: StringFactory,
        @DrawableRes val illustration: Int,
        val confirmButtonTitle: StringFactory,
        val mention: StringFactory?,
        val shouldDisplayCancelButton: Boolean
    ) : DirectDebitContestEntryState
}
