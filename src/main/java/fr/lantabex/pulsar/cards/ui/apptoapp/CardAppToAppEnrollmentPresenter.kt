/*
 * Drives app-to-app enrollment by subscribing, in start, to the use case's stream of actions and
 * turning each action into a view step. Both the final result and any cancellation log the session
 * out first. After that, the outcome reported to the caller depends on the use case's type.
 */
package fr.lantabex.pulsar.cards.ui.apptoapp

import fr.lantabex.pulsar.cards.domain.model.apptoapp.AppToAppVerificationAction
import fr.lantabex.pulsar.cards.domain.model.card.AppToAppTypeEnum
import fr.lantabex.pulsar.cards.domain.usecase.apptoapp.CardAppToAppVerificationUseCase
import fr.lantabex.pulsar.sdk.authentication.datasource.SessionManager
import fr.lantabex.pulsar.sdk.ui.AbstractPresenter
import fr.lantabex.pulsar.sdk.utils.analytics.TagManager
import fr.lantabex.pulsar.sdk.utils.scheduler.SchedulerProvider

internal class CardAppToAppEnrollmentPresenter(
    scheduler: SchedulerProvider,
    private val useCase: CardAppToAppVerificationUseCase,
    private val sessionManager: SessionManager,
    private val tagManager: TagManager
) :
    AbstractPresenter<CardAppToAppEnrollmentContract.View>(scheduler),
    CardAppToAppEnrollmentContract.Presenter {

    private fun logoutBeforeReturnResult() {
        // onErrorComplete turns a logout failure into completion, so the outcome below is reported
        // even if logout fails.
        sessionManager.logout().onErrorComplete().execute {
            // SAMSUNG returns the step-up result, GOOGLE returns the activation result and UNKNOWN
            // cancels. Any other type does nothing, so the activity stays open.
            when (useCase.type) {
                AppToAppTypeEnum.SAMSUNG -> view().finishStepUpApproved()
                AppToAppTypeEnum.GOOGLE -> view().finishApproved()
                AppToAppTypeEnum.UNKNOWN -> view().exitEnrollment()
                else -> Unit
            }
        }
    }

    override fun logoutBeforeCancel() {
        sessionManager.logout().onErrorComplete().execute { view().exitEnrollment() }
    }

    override fun start() {
        super.start()
        // Each emitted action becomes one view step, and any action not matched below shows the
        // generic error.
        useCase.actions.execute {
            when (it) {
                AppToAppVerificationAction.SecurPassDisclaimer -> view().showSecurPassDisclaimer()
                is AppToAppVerificationAction.SecurPassDisclaimerOnValidation -> {
                    // Sends the analytics page-load event before the dialog is shown with the
                    // action's activation date.
                    tagManager.trackEvent(
                        eventName = "usage_application_Pageload_inscriptionencours",
                        "fonctionnalite" to "samsung pay",
                        "type" to "usage"
                    )
                    view().showSecurPassDisclaimerDialog(it.activationDate)
                }
                AppToAppVerificationAction.Confirmation -> view().showConfirmation()
                AppToAppVerificationAction.Result -> logoutBeforeReturnResult()
                AppToAppVerificationAction.GoogleDisclaimer -> view().showGoogleDisclaimer()
                AppToAppVerificationAction.GooglePrivateData -> view().showGooglePrivateData()
                AppToAppVerificationAction.GoogleProtection -> view().showGoogleProtection()
                else -> view().showError()
            }
        }
    }
}
