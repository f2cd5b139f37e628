/*
 * Shows the first step of a three-step verification flow: it pins the card to the scroll view,
 * marks the first progress bullet and logs a page-load event through its view model. The continue
 * button hands off to the view model's startVerification, and the other button opens the RGPD
 * screen as a modal activity. The fragment keeps no state of its own and reaches the use case only
 * through the view model.
 */
package fr.lantabex.pulsar.cards.ui.apptoapp.google.disclaimer

import android.content.Intent
import android.os.Bundle
import android.view.View
import fr.lantabex.pulsar.cards.R
import fr.lantabex.pulsar.cards.databinding.CardAppToAppGoogleDisclaimerFragmentBinding
import fr.lantabex.pulsar.cards.ui.apptoapp.google.rgpd.CardAppToAppGoogleRGPDActivity
import fr.lantabex.pulsar.sdk.ui.mvi.MviFragment
import fr.lantabex.pulsar.sdk.ui.utils.delegate.fragmentViewBinding
import fr.lantabex.pulsar.ui.utils.bindToScroll
import fr.lantabex.pulsar.ui.utils.getColorFromAttr
import org.koin.androidx.viewmodel.ext.android.viewModel

class CardAppToAppGoogleDisclaimerFragment : MviFragment(
    layoutId = R.layout.card_app_to_app_google_disclaimer_fragment
) {

    companion object {
        /**
         * Takes no arguments, so the fragment needs no Bundle to be rebuilt.
         */
        fun newInstance(): CardAppToAppGoogleDisclaimerFragment = CardAppToAppGoogleDisclaimerFragment()
    }

    private val binding by fragmentViewBinding(CardAppToAppGoogleDisclaimerFragmentBinding::bind)
    /**
     * Resolved lazily through Koin, so the first access in onViewCreated creates or reuses the
     * view model.
     */
    private val viewModel by viewModel<CardAppToAppGoogleDisclaimerViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.cardView.bindToScroll(binding.scrollView)
        binding.secondButton.setOnClickListener { openRgpdActivity() }
        binding.firstButton.setOnClickListener { onContinueClick() }

        // First step of the three-step flow
        binding.progressBar.setBulletCount(3)
        // Index 0 of 3 bullets marks this as the first step; the private-data fragment uses index
        // 1.
        binding.progressBar.setSelectedBulletIndex(0)
        binding.progressBar.setBulletColor(requireContext().getColorFromAttr(R.attr.bulletColor))

        // Runs on every onViewCreated, so the tag fires again whenever the view is recreated, such
        // as on a return from the back stack.
        viewModel.trackPageLoad()
    }

    private fun onContinueClick() {
        viewModel.startVerification()
    }

    private fun openRgpdActivity() {
        val intent = Intent(requireContext(), CardAppToAppGoogleRGPDActivity::class.java)
        // These extras open the RGPD screen as a closable, docked modal with no validation step
        // and no home button.
        intent.putExtra("EXTRA_MODAL_ACTIVITY", true)
        intent.putExtra("EXTRA_CGU_IS_VALIDATION", false)
        intent.putExtra("EXTRA_CGU_IS_CLOSABLE", true)
        intent.putExtra("EXTRA_CGU_IS_CLOSABLE_DOCKED", true)
        intent.putExtra("EXTRA_CGU_SHOW_HOME", false)
        startActivity(intent)
        // Called right after startActivity so the modal animations apply to this transition; if
        // the fragment is detached, activity is null and the default transition stays.
        activity?.overridePendingTransition(
            fr.lantabex.pulsar.sdk.R.anim.modal_enter,
            fr.lantabex.pulsar.sdk.R.anim.modal_exit
        )
    }

}
