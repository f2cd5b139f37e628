/*
 * Defines the MVP pair for app-to-app enrollment. The presenter exposes only a logout-then-cancel
 * entry, while the view exposes one method per step, exit, approval result and error.
 */
package fr.lantabex.pulsar.cards.ui.apptoapp

import fr.lantabex.pulsar.sdk.ui.BasePresenter
import fr.lantabex.pulsar.sdk.ui.BaseView

interface CardAppToAppEnrollmentContract {
    interface Presenter : BasePresenter<View> {
        fun logoutBeforeCancel()
    }

    interface View : BaseView<Presenter> {
        fun showSecurPassDisclaimerDialog(activationDate: String)
        fun exitEnrollment()
        fun showGoogleProtection()
        fun showSecurPassDisclaimer()
        fun showGoogleDisclaimer()
        fun showGooglePrivateData()
        fun showConfirmation()
        fun finishApproved()
        fun finishStepUpApproved()
        fun showError()
    }
}
