/*
 * Hosts every app-to-app enrollment step in one container, swapping fragments as the presenter
 * asks and adjusting the toolbar for each step. Google steps show a titled, elevated toolbar and
 * are pushed on the back stack. Other steps reset to a flat toolbar and replace the current step
 * without history. Back, close and error actions all go through the presenter, which logs out
 * before the activity exits. Approvals finish with RESULT_OK and a response extra.
 */
package fr.lantabex.pulsar.cards.ui.apptoapp

import android.content.Intent
import android.os.Bundle

import fr.lantabex.pulsar.cards.R
import fr.lantabex.pulsar.cards.databinding.CardSamsungEnrollmentActivityBinding
import fr.lantabex.pulsar.cards.domain.model.card.AppToAppTypeEnum
import fr.lantabex.pulsar.cards.ui.apptoapp.confirmation.CardAppToAppConfirmationFragment
import fr.lantabex.pulsar.cards.ui.apptoapp.disclaimer.CardSecurPassDisclaimerFragment
import fr.lantabex.pulsar.cards.ui.apptoapp.google.disclaimer.CardAppToAppGoogleDisclaimerFragment
import fr.lantabex.pulsar.cards.ui.apptoapp.google.privatedata.CardAppToAppGooglePrivateDataFragment
import fr.lantabex.pulsar.cards.ui.apptoapp.google.protection.CardAppToAppGoogleProtectionFragment
import fr.lantabex.pulsar.cards.ui.apptoapp.verification.CardAppToAppVerificationFragment
import fr.lantabex.pulsar.cards.ui.secretinformation.disclaimer.CardSecurPassDisclaimerDialogFragment
import fr.lantabex.pulsar.sdk.ui.ActionOptions
import fr.lantabex.pulsar.sdk.ui.MessageOptions
import fr.lantabex.pulsar.sdk.ui.MvpActivity
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.stringFactoryOf
import fr.lantabex.pulsar.sdk.utils.extension.android.finishWithResult
import fr.lantabex.pulsar.sdk.utils.extension.android.addFragment
import fr.lantabex.pulsar.sdk.utils.extension.android.replaceFragment
import fr.lantabex.pulsar.ui.utils.dimensionPixelSize

import org.koin.android.ext.android.inject

internal class CardAppToAppEnrollmentActivity :
    MvpActivity<CardAppToAppEnrollmentContract.View, CardAppToAppEnrollmentContract.Presenter>(),
    CardAppToAppEnrollmentContract.View {
    override val presenter: CardAppToAppEnrollmentContract.Presenter by inject()
    override val menuResId: Int? = R.menu.a
    /**
     * LazyThreadSafetyMode.NONE skips synchronisation, so the binding must only ever be touched
     * from one thread; it is first inflated in initView.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { CardSamsungEnrollmentActivityBinding.inflate(layoutInflater) }

    /**
     * Plain step look: both setup flags off and no shadow under the toolbar.
     */
    private fun resetToolbar() {
        setupToolbar(false, false)
        binding.toolbar.setElevation(0f)
    }

    /**
     * Google step look: both setup flags on, the Google label as title, and elevation taken from
     * the dimension resource.
     */
    private fun setGoogleToolbar() {
        setupToolbar(true, true)
        setTitle(AppToAppTypeEnum.GOOGLE.label)
        binding.toolbar.setElevation(dimensionPixelSize(R.dimen.a).toFloat())
    }

    override fun initView(savedInstanceState: Bundle?) {
        setContentView(binding.root)
        resetToolbar()
        // First step. The launching intent's text extra is handed on, and a missing extra becomes
        // an empty string.
        addFragment(
            R.id.t2,
            fragment = CardAppToAppVerificationFragment.newInstance(intent.getStringExtra(Intent.EXTRA_TEXT).orEmpty())
        )
    }

    /**
     * Passes the activation date and a string resource to the dialog fragment, which replaces the
     * current step without adding back stack history.
     */
    override fun showSecurPassDisclaimerDialog(activationDate: String) {
        resetToolbar()
        replaceFragment(
            R.id.t2,
            fragment = CardSecurPassDisclaimerDialogFragment.newInstance(activationDate, getString(R.string.D3)),
            addToBackStack = false
        )
    }

    override fun exitEnrollment() { finishWithResult(RESULT_CANCELED) }

    override fun showGoogleProtection() {
        setGoogleToolbar()
        replaceFragment(
            R.id.t2,
            fragment = CardAppToAppGoogleProtectionFragment.newInstance(),
            addToBackStack = true
        )
    }

    override fun showSecurPassDisclaimer() {
        resetToolbar()
        replaceFragment(
            R.id.t2,
            fragment = CardSecurPassDisclaimerFragment.newInstance(),
            addToBackStack = false
        )
    }

    override fun showGoogleDisclaimer() {
        setGoogleToolbar()
        replaceFragment(
            R.id.t2,
            fragment = CardAppToAppGoogleDisclaimerFragment.newInstance(),
            addToBackStack = true
        )
    }

    override fun showGooglePrivateData() {
        setGoogleToolbar()
        replaceFragment(
            R.id.t2,
            fragment = CardAppToAppGooglePrivateDataFragment.newInstance(),
            addToBackStack = true
        )
    }

    override fun showConfirmation() {
        resetToolbar()
        replaceFragment(
            R.id.t2,
            fragment = CardAppToAppConfirmationFragment.newInstance(),
            addToBackStack = false
        )
    }

    /**
     * Reports activation approval to the caller with RESULT_OK and a fixed response extra, then
     * closes.
     */
    override fun finishApproved() {
        setResult(
            RESULT_OK,
            Intent().apply {
                putExtra("BANKING_APP_ACTIVATION_RESPONSE", "approved")
            }
        )
        finish()
    }

    /**
     * Returning true consumes the close request. The activity ends only once the presenter's
     * logout finishes and it calls exitEnrollment.
     */
    override fun onCloseRequested(): Boolean {
        presenter.logoutBeforeCancel()
        return true
    }

    /**
     * The error message's primary action takes the same logout-then-cancel path as back and close.
     */
    override fun showError() = showMessage(
        MessageOptions(content = stringFactoryOf(R.string.card_app_to_app_generic_error)),
        ActionOptions(primaryAction = { presenter.logoutBeforeCancel() })
    )

    /**
     * Like finishApproved, but the approval goes under the step-up response key.
     */
    override fun finishStepUpApproved() {
        setResult(RESULT_OK, Intent().apply { putExtra("STEP_UP_RESPONSE", "approved") })
        finish()
    }

    /**
     * Back is marked as handled; the presenter then logs out and exits instead of popping a step.
     */
    override fun handleBackPressed(): Boolean {
        presenter.logoutBeforeCancel()
        return true
    }

    override fun onSupportNavigateUp(): Boolean {
        supportFragmentManager.popBackStack()
        // popBackStack is asynchronous, so the count read right after it still includes the entry
        // being popped. A count of 1 therefore means the stack is about to be empty, and the flat
        // toolbar is restored.
        if (supportFragmentManager.backStackEntryCount == 1) {
            resetToolbar()
        }
        return true
    }
}
