package fr.lantabex.pulsar.cards.ui.apptoapp.disclaimer

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import fr.lantabex.pulsar.R

/**
 * Shown when the user has no SecurPass: the card can't be added to the wallet without it. The
 * button leaves the flow as back does.
 */
internal class CardSecurPassDisclaimerFragment : Fragment(R.layout.card_securpass_disclaimer_fragment) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.card_securpass_disclaimer_title).setText(R.string.card_securpass_disclaimer_title)
        view.findViewById<TextView>(R.id.card_securpass_disclaimer_message).setText(R.string.card_securpass_disclaimer_message)
        view.findViewById<Button>(R.id.card_securpass_disclaimer_button).setOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }

    companion object {
        fun newInstance() = CardSecurPassDisclaimerFragment()
    }
}
