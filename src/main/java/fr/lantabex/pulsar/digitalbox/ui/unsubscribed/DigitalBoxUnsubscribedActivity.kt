/*
 * Shows the screen for an inactive digital box service, logging a page-load event once per
 * creation. The activity keeps its own Compose copy of the screen state, which the view model can
 * replace, and forwards contact clicks to the view model. One-time effects from the view model
 * either open an email composer or close the activity.
 */
package fr.lantabex.pulsar.digitalbox.ui.unsubscribed

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import fr.lantabex.pulsar.compose.ui.ScreenScaffold
import fr.lantabex.pulsar.compose.ui.TopAppBarActionButton
import fr.lantabex.pulsar.compose.ui.TopAppBarNeo
import fr.lantabex.pulsar.sdk.ui.controller.navigation.navigateToEmail
import fr.lantabex.pulsar.sdk.ui.mvi.MviActivity
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.interpret
import org.koin.androidx.viewmodel.ext.android.viewModel

class DigitalBoxUnsubscribedActivity : MviActivity() {

    private val viewModel: DigitalBoxUnsubscribedViewModel by viewModel()

    override fun onCreateComplete(savedInstanceState: Bundle?) {

        tagManager.trackEvent("mesdocuments_application_Pageload_mesdocuments_digitalbox_servicenonactive")

        setContent {

            // Starts from a default ShowContent so the screen can draw before the view model sends
            // any state; remember keeps the value across recompositions.
            var state by remember { mutableStateOf<DigitalBoxUnsubscribedState>(DigitalBoxUnsubscribedState.ShowContent()) }

            ScreenScaffold(
                topBar = {
                    TopAppBarNeo("") {
                        TopAppBarActionButton {
                            // The back button closes the activity directly, without going through
                            // the view model.
                            finish()
                        }
                    }
                }
            ) {
                DigitalBoxUnsubscribedScreen(
                    state = state,
                    onContactClicked = viewModel::onContactClicked
                )
            }

            // Only content states are rendered by this screen
            observeState(viewModel) { newState ->
                if (newState is DigitalBoxUnsubscribedState.ShowContent) state = newState
            }

        }

        // Effects are handled outside the composition; the email body is a StringFactory, resolved
        // with this activity as context only when navigating.
        observeEffect(viewModel) { event ->
            when (event) {
                is DigitalBoxUnsubscribedEffect.GoToEmail -> navigateToEmail(
                    event.recipient,
                    event.body.interpret(this)
                )
                is DigitalBoxUnsubscribedEffect.Close -> finish()
            }
        }
    }
}
