/*
 * Shows the cards onboarding page and records, as soon as its view exists, that it has been
 * displayed. Both buttons hand over to CardOnBoarding: the primary one opens card management, and
 * the secondary one ends the onboarding. Both services come from Koin.
 */
package fr.lantabex.pulsar.cards.ui.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import fr.lantabex.pulsar.cards.R
import fr.lantabex.pulsar.cards.domain.onboarding.steps.CardOnBoarding
import fr.lantabex.pulsar.sdk.domain.dao.UserDisplayFeaturesDao
import org.koin.android.ext.android.inject

/** The cards onboarding page: shown once, it opens card management or ends the onboarding. */
class CardOnBoardingFragment : Fragment() {

    /**
     * Resolved lazily by Koin on first use, which here is a button click.
     */
    private val onBoarding: CardOnBoarding by inject()
    private val userDisplayFeaturesDao: UserDisplayFeaturesDao by inject()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.card_onboarding_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Recorded on each view creation and before any click, so the page counts as seen even if
        // the user leaves without choosing.
        userDisplayFeaturesDao.setFeatureDisplayed("CARD_ONBOARDING_DISPLAYED")
        view.findViewById<TextView>(R.id.card_onboarding_title).setText(R.string.card_onboarding_title)
        view.findViewById<TextView>(R.id.card_onboarding_message).setText(R.string.card_onboarding_message)
        // The fragment does no navigation of its own; each click only calls into CardOnBoarding.
        view.findViewById<Button>(R.id.card_onboarding_primary).setOnClickListener { onBoarding.navigateToManageCards() }
        view.findViewById<Button>(R.id.card_onboarding_secondary).setOnClickListener { onBoarding.completeEmitter() }
    }

    companion object {
        fun newInstance() = CardOnBoardingFragment()
    }
}
