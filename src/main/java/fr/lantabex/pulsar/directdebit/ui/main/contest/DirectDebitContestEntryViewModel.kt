/*
 * Drives the entry screen of a direct debit contest: start fetches the refund eligibility for the
 * given id, stores it, and emits Loading followed by a ShowContent state whose texts,
 * illustration, mention and cancel button depend on that eligibility. The stored value is shared
 * with onConfirmClicked, which turns it into a navigation effect, so what confirm does depends on
 * start having run. If building the content fails, an error variant of ShowContent is emitted
 * instead. An analytics page-load event is tracked only for the two refundable cases.
 */
package fr.lantabex.pulsar.directdebit.ui.main.contest

import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.toStringFactory
import fr.lantabex.pulsar.directdebit.R
import fr.lantabex.pulsar.directdebit.domain.model.RefundEligibilityType
import fr.lantabex.pulsar.directdebit.domain.usecase.DirectDebitUseCase
import fr.lantabex.pulsar.sdk.ui.error.errorMessage
import fr.lantabex.pulsar.sdk.ui.mvi.BaseViewModel
import fr.lantabex.pulsar.sdk.ui.mvi.DispatcherProvider
import fr.lantabex.pulsar.sdk.ui.mvi.Empty
import fr.lantabex.pulsar.sdk.utils.analytics.TagManager
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.stringFactoryOf

/**
 * Contest check entry page
 */
internal class DirectDebitContestEntryViewModel(
    dispatcherProvider: DispatcherProvider,
    private val directDebitUseCase: DirectDebitUseCase,
    private val directDebitId: String,
    private val tagManager: TagManager
) : BaseViewModel<DirectDebitContestEntryState, DirectDebitContestEntryEffect>(dispatcherProvider, Empty) {

    /**
     * Stays NOT_REFUNDABLE until start overwrites it. So a confirm before the lookup succeeds, or
     * after a failed first load, emits Close, and the error state hides the cancel button. It is
     * assigned before the content is built, so a failure after the lookup still sees the fetched
     * value.
     */
    private var refundEligibilityType = RefundEligibilityType.NOT_REFUNDABLE

    fun onCancelClicked() {
        // Cancel closes whatever the eligibility, unlike confirm.
        execute { sendEffect(DirectDebitContestEntryEffect.Close) }
    }

    fun onConfirmClicked() {
        execute {
            // The when is used as an argument, so it must cover every enum value, and a new
            // eligibility type will not compile until it is mapped to an effect here.
            sendEffect(
                when (refundEligibilityType) {
                    RefundEligibilityType.REFUNDABLE -> DirectDebitContestEntryEffect.GoToMainContest
                    RefundEligibilityType.REFUNDABLE_WITH_CONDITION -> DirectDebitContestEntryEffect.GoToContactAdvisor
                    // When the cancel button is hidden (not refundable), this Close is the
                    // screen's only exit.
                    RefundEligibilityType.NOT_REFUNDABLE -> DirectDebitContestEntryEffect.Close
                }
            )
        }
    }

    /**
     * Loads the refund eligibility of the direct debit linked to [directDebitId] from the [DirectDebitUseCase]
     * and displays the matching content
     */
    fun start() {
        // Anything thrown in action, including by getRefundEligibility, lands in onError. The
        // error content shows the throwable's message, if any, as the mention.
        execute(
            action = {
                emitState(DirectDebitContestEntryState.Loading)

                refundEligibilityType = directDebitUseCase.getRefundEligibility(directDebitId)

                val (
                    titleRes, contentRes, confirmTitleRes, illustrationRes
                ) = when (refundEligibilityType) {
                    // Fully refundable: tracks its page-load event and uses the eligible
                    // illustration.
                    RefundEligibilityType.REFUNDABLE -> {
                        tagManager.trackEvent(
                            "moyensdepaiement_application_Pageload_moyensdepaiement_prelevements_contester_info"
                        )
                        // The list is destructured by position into title, content, confirm title
                        // and illustration, so this order must be kept in every branch. A list
                        // with fewer than four entries would throw when the missing component is
                        // read, and that exception would go to onError.
                        listOf(
                            R.string.direct_debit_contest_refundable_title,
                            R.string.direct_debit_contest_refundable_content,
                            R.string.direct_debit_contest_refundable_confirm,
                            R.drawable.direct_debit_contest_eligible_illustration
                        )
                    }

                    // Conditionally refundable shares the eligible illustration but has its own
                    // texts and tracking event; confirm leads to GoToContactAdvisor.
                    RefundEligibilityType.REFUNDABLE_WITH_CONDITION -> {
                        tagManager.trackEvent(
                            "moyensdepaiement_application_Pageload_moyensdepaiement_prelevements_contester_prelevementtropancien"
                        )
                        listOf(
                            R.string.direct_debit_contest_conditional_title,
                            R.string.direct_debit_contest_conditional_content,
                            R.string.direct_debit_contest_conditional_confirm,
                            R.drawable.direct_debit_contest_eligible_illustration
                        )
                    }

                    // No tracking event is sent for this case, and it is the only branch using the
                    // ineligible illustration.
                    RefundEligibilityType.NOT_REFUNDABLE -> {
                        listOf(
                            R.string.direct_debit_contest_not_refundable_title,
                            R.string.direct_debit_contest_not_refundable_content,
                            R.string.direct_debit_contest_not_refundable_confirm,
                            R.drawable.direct_debit_contest_ineligible_illustration
                        )
                    }
                }
                val title = stringFactoryOf(titleRes)
                val content = stringFactoryOf(contentRes)
                val onlyCondition = directDebitUseCase.isMentionEnabled()
                val mention = if (onlyCondition && refundEligibilityType != RefundEligibilityType.NOT_REFUNDABLE) {
                    // The mention needs both the use case flag and a refundable outcome. For
                    // example, with the flag on, REFUNDABLE gets this text while NOT_REFUNDABLE
                    // gets null; with the flag off, every case gets null.
                    stringFactoryOf(R.string.direct_debit_contest_mention)
                } else null
                val confirmTitle = stringFactoryOf(confirmTitleRes)
                val shouldDisplayCancelButton = refundEligibilityType != RefundEligibilityType.NOT_REFUNDABLE
                emitState(
                    DirectDebitContestEntryState.ShowContent(
                        title = title,
                        content = content,
                        illustration = illustrationRes,
                        confirmButtonTitle = confirmTitle,
                        mention = mention,
                        shouldDisplayCancelButton = shouldDisplayCancelButton
                    )
                )
            },
            onError = { throwable ->
                val title = stringFactoryOf(R.string.direct_debit_contest_error_title)
                val content = stringFactoryOf(R.string.direct_debit_contest_not_refundable_content)
                val confirmTitle = stringFactoryOf(R.string.direct_debit_contest_not_refundable_confirm)
                val mention = throwable.errorMessage()?.toStringFactory()
                val shouldDisplayCancelButton = refundEligibilityType != RefundEligibilityType.NOT_REFUNDABLE

                emitState(
                    DirectDebitContestEntryState.ShowContent(
                        title = title,
                        content = content,
                        illustration = R.drawable.direct_debit_contest_ineligible_illustration,
                        confirmButtonTitle = confirmTitle,
                        mention = mention,
                        shouldDisplayCancelButton = shouldDisplayCancelButton
                    )
                )
            }
        )
    }
}
