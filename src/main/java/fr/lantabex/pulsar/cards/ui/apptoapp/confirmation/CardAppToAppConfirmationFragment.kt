package fr.lantabex.pulsar.cards.ui.apptoapp.confirmation

import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.fragment.app.Fragment
import fr.lantabex.pulsar.R
import fr.lantabex.pulsar.cards.domain.usecase.apptoapp.CardAppToAppVerificationUseCase
import io.reactivex.rxjava3.schedulers.Schedulers
import org.koin.android.ext.android.inject

/** The last step of the App-to-App flow: the button enrols the card, then returns to the wallet. */
internal class CardAppToAppConfirmationFragment : Fragment(R.layout.card_app_to_app_confirmation_fragment) {

    private val useCase: CardAppToAppVerificationUseCase by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<Button>(R.id.card_app_to_app_confirmation_button).setOnClickListener {
            // Enrolled first; a failure goes to the flow's error, which cancels towards the wallet.
            useCase.enrollCard().subscribeOn(Schedulers.io()).subscribe({ useCase.emitResult() }, useCase.actions::onNext)
        }
    }

    companion object {
        fun newInstance() = CardAppToAppConfirmationFragment()
    }
}
