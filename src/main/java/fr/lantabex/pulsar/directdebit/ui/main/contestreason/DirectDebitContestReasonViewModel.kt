/*
 * Holds the screen where the user picks one of two reasons to contest a direct debit and then
 * confirms a refund request. The `entries` list, rebuilt by `start` and edited by
 * `onItemSelected`, is the only source of each published content state. `selectedReason` carries
 * the pick to `onConfirmClicked`, which calls the use case and then sends a success or error
 * navigation effect. `start` must run first, or the published list stays empty.
 */
package fr.lantabex.pulsar.directdebit.ui.main.contestreason

import fr.lantabex.pulsar.directdebit.R
import fr.lantabex.pulsar.directdebit.domain.model.RefundReasonType
import fr.lantabex.pulsar.directdebit.domain.usecase.DirectDebitUseCase
import fr.lantabex.pulsar.sdk.ui.mvi.BaseViewModel
import fr.lantabex.pulsar.sdk.ui.mvi.DispatcherProvider
import fr.lantabex.pulsar.sdk.ui.mvi.Empty
import fr.lantabex.pulsar.sdk.utils.analytics.TagManager
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.stringFactoryOf

/**
 * `directDebitId` identifies the debit for both the refund request and the details lookup. The
 * state starts as `Empty` until `start` publishes content.
 */
internal class DirectDebitContestReasonViewModel(
    dispatcherProvider: DispatcherProvider,
    private val directDebitUseCase: DirectDebitUseCase,
    private val directDebitId: String,
    private val tagManager: TagManager
) : BaseViewModel<DirectDebitContestReasonState, DirectDebitContestReasonEffect>(
    dispatcherProvider, Empty
) {

    /**
     * Replaced wholesale on each change rather than mutated, so every emitted state holds its own
     * list.
     */
    private var entries = emptyList<ContestReasonEntry>()
    /**
     * Stays null until a reason is tapped. While it is null, confirming skips the refund call.
     */
    private var selectedReason: ContestReasonEntry.Reason? = null

    // region STATE ACTIONS

    private suspend fun publishContentState(showToaster: Boolean) {
        // `Title` entries cast to null and count as unchecked. Right after `start`, neither reason
        // is checked, so the button is disabled.
        val isSelectionDone = entries.any { (it as? ContestReasonEntry.Reason)?.isChecked == true }
        emitState(
            DirectDebitContestReasonState.ShowContent(
                entries = entries,
                shouldEnableConfirmButton = isSelectionDone,
                showToaster = showToaster
            )
        )
    }

    //endregion

    // region USER INTERACTIONS

    fun start() {
        // Builds one title and two reasons, with MD01 first. None is checked, so the screen opens
        // with nothing selected.
        execute(action = {
            tagManager.trackEvent("moyensdepaiement_application_Pageload_moyensdepaiement_prelevements_contester_motif")
            val defaultReasonType = RefundReasonType.MD01_OPERATION
            entries = listOf(
                ContestReasonEntry.Title(text = stringFactoryOf(R.string.V1)),
                ContestReasonEntry.Reason(
                    title = stringFactoryOf(defaultReasonType.titleRes),
                    description = stringFactoryOf(defaultReasonType.descriptionRes),
                    refundReasonType = defaultReasonType
                ),
                ContestReasonEntry.Reason(
                    title = stringFactoryOf(RefundReasonType.MD06_OPERATION.titleRes),
                    description = stringFactoryOf(RefundReasonType.MD06_OPERATION.descriptionRes),
                    refundReasonType = RefundReasonType.MD06_OPERATION
                )
            )
            publishContentState(showToaster = false)
        })
    }

    /**
     * Checks only the entry equal to `item` and unchecks every other reason, so at most one reason
     * is checked. The equality check is data-class equality, which includes `isChecked`.
     */
    fun onItemSelected(item: ContestReasonEntry.Reason) {
        execute(action = {
            entries = entries.map { if (it is ContestReasonEntry.Reason) it.copy(isChecked = item == it) else it }
            selectedReason = item.copy(isChecked = true)
            publishContentState(showToaster = false)
        })
    }

    fun onConfirmClicked() {
        // The toaster shows only while `requestRefund` runs. In the `onError` block, the toaster
        // is hidden before the error effect is sent, so it never stays on screen.
        execute(action = {
            publishContentState(showToaster = true)
            selectedReason?.refundReasonType?.let { directDebitUseCase.requestRefund(directDebitId, it) }
            publishContentState(showToaster = false)

            tagManager.trackEvent("moyensdepaiement_application_Pageload_moyensdepaiement_prelevements_contester_demandevalidee")
            sendEffect(
                DirectDebitContestReasonEffect.GoToSuccess(
                    title = stringFactoryOf(R.string.c2),
                    screenTitle = stringFactoryOf(R.string.J2),
                    content = stringFactoryOf(R.string.a2),
                    primaryActionTitle = stringFactoryOf(R.string.b2),
                    secondaryActionTitle = stringFactoryOf(R.string.n0),
                    illustration = R.drawable.k,
                )
            )
        }, onError = {
            publishContentState(showToaster = false)
            sendEffect(
                DirectDebitContestReasonEffect.GoToError(
                    title = stringFactoryOf(R.string.Z1),
                    screenTitle = stringFactoryOf(R.string.J2),
                    content = stringFactoryOf(R.string.X1),
                    primaryActionTitle = stringFactoryOf(R.string.Y1),
                    secondaryActionTitle = stringFactoryOf(R.string.n0),
                    illustration = R.drawable.j,
                )
            )
        })
    }

    /**
     * Loads the debit details only to read `mandateId` and `accountId` for navigation, and shows
     * the toaster during the lookup.
     */
    fun goToMandateDetail() {
        execute(action = {
            publishContentState(showToaster = true)
            val item = directDebitUseCase.getDetails(directDebitId)
            publishContentState(showToaster = false)

            sendEffect(DirectDebitContestReasonEffect.GoToMandateDetail(item.mandateId, item.accountId))
        })
    }

    // endregion
}
