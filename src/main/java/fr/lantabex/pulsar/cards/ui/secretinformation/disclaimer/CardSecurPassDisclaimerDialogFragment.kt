package fr.lantabex.pulsar.cards.ui.secretinformation.disclaimer

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import fr.lantabex.pulsar.R

/**
 * Shown when the user's SecurPass, activated on [ACTIVATION_DATE], still waits for its validation:
 * it can't be used yet. Shown in a container, or as a dialog; the button closes it as back does.
 */
internal class CardSecurPassDisclaimerDialogFragment : DialogFragment(R.layout.card_securpass_disclaimer_fragment) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val arguments = requireArguments()
        view.findViewById<TextView>(R.id.card_securpass_disclaimer_title).text = arguments.getString(TITLE)
        view.findViewById<TextView>(R.id.card_securpass_disclaimer_message).text =
            getString(R.string.card_securpass_on_validation_message, arguments.getString(ACTIVATION_DATE))
        view.findViewById<Button>(R.id.card_securpass_disclaimer_button).setOnClickListener {
            if (showsDialog) dismiss() else requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }

    companion object {
        private const val ACTIVATION_DATE = "ACTIVATION_DATE"
        private const val TITLE = "TITLE"

        fun newInstance(activationDate: String, title: String) = CardSecurPassDisclaimerDialogFragment().apply {
            arguments = bundleOf(ACTIVATION_DATE to activationDate, TITLE to title)
        }
    }
}
