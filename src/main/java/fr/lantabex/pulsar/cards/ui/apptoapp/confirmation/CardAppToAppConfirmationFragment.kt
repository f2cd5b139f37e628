package fr.lantabex.pulsar.cards.ui.apptoapp.confirmation

import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.fragment.app.Fragment
import fr.lantabex.pulsar.R
import fr.lantabex.pulsar.cards.domain.usecase.apptoapp.CardAppToAppVerificationUseCase
import org.koin.android.ext.android.inject

/** The last step of the App-to-App flow: the card is confirmed; the button returns to the wallet. */
internal class CardAppToAppConfirmationFragment : Fragment(R.layout.card_app_to_app_confirmation_fragment) {

    private val useCase: CardAppToAppVerificationUseCase by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<Button>(R.id.card_app_to_app_confirmation_button).setOnClickListener { useCase.emitResult() }
    }

    companion object {
        fun newInstance() = CardAppToAppConfirmationFragment()
    }
}
