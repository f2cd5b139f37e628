package fr.lantabex.pulsar.profilesdk.ui.interstitial.investorprofile

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import fr.lantabex.pulsar.profilesdk.R
import fr.lantabex.pulsar.profilesdk.databinding.InvestorProfileBaseLayoutBinding
import fr.lantabex.pulsar.profilesdk.ui.investorprofile.update.InvestorProfileUpdateViewModel
import fr.lantabex.pulsar.profilesdk.ui.investorprofile.update.ProfileUpdateEffect
import fr.lantabex.pulsar.profilesdk.ui.investorprofile.update.ProfileUpdateState
import fr.lantabex.pulsar.sdk.ui.controller.navigation.openWebView
import fr.lantabex.pulsar.sdk.ui.mvi.MviFragment
import fr.lantabex.pulsar.sdk.ui.utils.delegate.FragmentViewBindingDelegate
import fr.lantabex.pulsar.sdk.ui.utils.delegate.fragmentViewBinding
import fr.lantabex.pulsar.ui.utils.updateText
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

internal class InvestorProfileInterstitialFragment :
    MviFragment(R.layout.investor_profile_base_layout) {

    companion object {
        private const val EXTRA_NOTIFICATION_ACK_ID = "EXTRA_NOTIFICATION_ACK_ID"

        /**
         * Create the fragment through this so the required acknowledgement id is stored in its
         * arguments.
         */
        fun newInstance(notificationId: String) = InvestorProfileInterstitialFragment().apply {
            arguments = bundleOf(
                EXTRA_NOTIFICATION_ACK_ID to notificationId
            )
        }
    }

    override val menuId = R.menu.investor_profile_menu

    private val bindingDelegate: FragmentViewBindingDelegate<InvestorProfileBaseLayoutBinding> =
        fragmentViewBinding(InvestorProfileBaseLayoutBinding::bind)

    /**
     * The id is read only when the view model is first requested, so arguments must already be set
     * by then.
     */
    private val viewModel: InvestorProfileUpdateViewModel by viewModel { parametersOf(notificationAckId) }

    private val binding: InvestorProfileBaseLayoutBinding by bindingDelegate

    // Required argument: fails if the fragment was created without it
    private val notificationAckId: String by lazy {
        val value = arguments?.let { args ->
            if (Build.VERSION.SDK_INT >= 33) {
                args.getParcelable(EXTRA_NOTIFICATION_ACK_ID, String::class.java)
            } else {
                @Suppress("DEPRECATION")
                args.get(EXTRA_NOTIFICATION_ACK_ID) as? String
            }
        }
        // Null arguments, a missing key or a non-String value all end here with an
        // IllegalStateException.
        value ?: error("Missing intent parameter for key: $EXTRA_NOTIFICATION_ACK_ID")
    }

    /**
     * The close button is hidden along with the content while loading.
     */
    private fun setContentVisible(showContent: Boolean) {
        binding.scrollView.isVisible = showContent
        binding.menuClose.isVisible = showContent
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.validateButton.setOnClickListener(::onContinueClick)
        // The contribute action opens the surveys instead of dismissing.
        binding.menuContributeAction.setOnClickListener(::onSkipClick)
        binding.menuClose.setOnClickListener(::onCloseClick)

        tagManager.trackEvent("majcc_application_Pageload_majcc_infosinvestisseur_interstitiel")

        observeState(viewModel) { state ->
            when (state) {
                is ProfileUpdateState.Loading -> {
                    setContentVisible(false)
                    binding.loader.show()
                }
                is ProfileUpdateState.Content -> {
                    // Content is shown only in the loader's hide callback, so it never appears
                    // under a loader that is still visible.
                    binding.loader.hide {
                        setContentVisible(true)
                        binding.title.updateText(state.title)
                        binding.description.updateText(state.description)
                    }
                }
            }
        }

        observeEffect(viewModel) { effect ->
            when (effect) {
                is ProfileUpdateEffect.OpenSurveys -> {
                    requireContext().openWebView(effect.url)
                }
                is ProfileUpdateEffect.Close -> {
                    // A Close effect goes through the same dismissal path as the buttons.
                    viewModel.dismissInterstitial()
                }
            }
        }
    }

    private fun onContinueClick(view: View) {
        viewModel.dismissInterstitial()
    }

    private fun onSkipClick(view: View) {
        viewModel.openSurveys()
    }

    private fun onCloseClick(view: View) {
        viewModel.dismissInterstitial()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the return from the surveys web view.
        viewModel.checkUpdate(true)
    }
}
