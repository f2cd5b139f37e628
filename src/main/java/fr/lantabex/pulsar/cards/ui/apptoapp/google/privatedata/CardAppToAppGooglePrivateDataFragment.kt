/*
 * Shows the second step of the three-step verification flow. It pins the card to the scroll view,
 * marks the second progress bullet and logs a page-load event. It has a single continue button,
 * which calls the view model's startVerification. It has no RGPD link, unlike the disclaimer step.
 */
package fr.lantabex.pulsar.cards.ui.apptoapp.google.privatedata

import android.os.Bundle
import android.view.View
import fr.lantabex.pulsar.cards.R
import fr.lantabex.pulsar.cards.databinding.CardAppToAppGooglePrivateDataFragmentBinding
import fr.lantabex.pulsar.sdk.ui.mvi.MviFragment
import fr.lantabex.pulsar.sdk.ui.utils.delegate.fragmentViewBinding
import fr.lantabex.pulsar.ui.utils.bindToScroll
import fr.lantabex.pulsar.ui.utils.getColorFromAttr
import org.koin.androidx.viewmodel.ext.android.viewModel

class CardAppToAppGooglePrivateDataFragment : MviFragment(
    layoutId = R.layout.card_app_to_app_google_private_data_fragment
) {

    companion object {
        fun newInstance(): CardAppToAppGooglePrivateDataFragment = CardAppToAppGooglePrivateDataFragment()
    }

    private val binding by fragmentViewBinding(CardAppToAppGooglePrivateDataFragmentBinding::bind)
    private val viewModel by viewModel<CardAppToAppGooglePrivateDataViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.cardView.bindToScroll(binding.scrollView)
        binding.firstButton.setOnClickListener { onContinueClick() }

        // Second step of the three-step flow
        binding.progressBar.setBulletCount(3)
        // Index 1 of 3 bullets marks this as the middle step.
        binding.progressBar.setSelectedBulletIndex(1)
        binding.progressBar.setBulletColor(requireContext().getColorFromAttr(R.attr.bulletColor))

        // Runs on every onViewCreated, so the tag fires again each time the view is recreated.
        viewModel.trackPageLoad()
    }

    private fun onContinueClick() {
        viewModel.startVerification()
    }

}
