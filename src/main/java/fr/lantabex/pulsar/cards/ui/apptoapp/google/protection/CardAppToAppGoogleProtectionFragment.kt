/*
 * Shows the Google Pay protection step of the card app-to-app flow. When the view is created, it
 * ties the card view to the scroll view, wires the included button to the view model, and draws a
 * three-bullet progress indicator with index 2 selected. It then reports the screen load, so the
 * page event is only tagged once the layout is ready.
 */
package fr.lantabex.pulsar.cards.ui.apptoapp.google.protection

import android.os.Bundle
import android.view.View
import fr.lantabex.pulsar.cards.R
import fr.lantabex.pulsar.cards.databinding.CardAppToAppGoogleProtectionFragmentBinding
import fr.lantabex.pulsar.sdk.ui.mvi.MviFragment
import fr.lantabex.pulsar.sdk.ui.utils.delegate.fragmentViewBinding
import fr.lantabex.pulsar.ui.utils.bindToScroll
import fr.lantabex.pulsar.ui.utils.getColorFromAttr
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class CardAppToAppGoogleProtectionFragment : MviFragment(R.layout.card_app_to_app_google_protection_fragment) {

    private val viewModel: CardAppToAppGoogleProtectionViewModel by viewModel()
    private val binding by fragmentViewBinding(CardAppToAppGoogleProtectionFragmentBinding::bind)

    companion object {
        fun newInstance() = CardAppToAppGoogleProtectionFragment()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.cardView.bindToScroll(binding.scrollView)
        binding.includedButton.root.setOnClickListener { onAddToGooglePayClick() }
        setBulletProgress()
        // Runs on every view creation, including recreation after a back-stack return, so the
        // page-load event can be tagged more than once per fragment.
        viewModel.onScreenLoaded()
    }

    private fun onAddToGooglePayClick() {
        viewModel.onAddToGooglePayClicked()
    }

    private fun setBulletProgress() {
        binding.progressBar.run {
            setBulletCount(3)
            // Count must be set before the selection so that index 2 falls inside the three
            // bullets.
            setSelectedBulletIndex(2)
            setBulletColor(requireContext().getColorFromAttr(R.attr.pulsarActionPrimary))
        }
    }
}
