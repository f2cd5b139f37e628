/*
 * Shows the e-card page of the onboarding with the same layout as the cards page, but with its own
 * title and message. It hides both buttons of that layout, so the page offers no action and
 * records nothing.
 */
package fr.lantabex.pulsar.cards.ui.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import fr.lantabex.pulsar.cards.R

/** The e-card page of the onboarding: presents the e-card; the onboarding's host moves on. */
class ECBOnBoardingFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.card_onboarding_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<TextView>(R.id.card_onboarding_title).setText(R.string.card_onboarding_ecb_title)
        view.findViewById<TextView>(R.id.card_onboarding_message).setText(R.string.card_onboarding_ecb_message)
        // The shared layout keeps the buttons. Setting isVisible to false makes them GONE, so they
        // take no space.
        view.findViewById<View>(R.id.card_onboarding_primary).isVisible = false
        view.findViewById<View>(R.id.card_onboarding_secondary).isVisible = false
    }

    companion object {
        fun newInstance() = ECBOnBoardingFragment()
    }
}
