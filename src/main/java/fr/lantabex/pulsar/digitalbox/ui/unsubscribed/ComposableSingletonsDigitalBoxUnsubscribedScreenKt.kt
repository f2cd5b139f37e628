/*
 * Holds fixed composable lambdas that wire placeholder UI pieces together. contentLambda draws a
 * top app bar with an empty title whose action slot is topBarActionLambda, a settings action with
 * an empty click handler. bodyLambda draws the unsubscribed screen in its content state.
 */
package fr.lantabex.pulsar.digitalbox.ui.unsubscribed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import fr.lantabex.pulsar.compose.ui.SettingsTopAppBarAction
import fr.lantabex.pulsar.compose.ui.TopAppBarNeo

object ComposableSingletonsDigitalBoxUnsubscribedScreenKt {
    val contentLambda: @Composable () -> Unit = { Content.renderContent() }
    val topBarActionLambda: @Composable (RowScope) -> Unit = { TopBarAction.renderAction(it) }
    val bodyLambda: @Composable (PaddingValues) -> Unit = { Body.renderBody(it) }

    object Content {
        @Composable
        fun renderContent() {
            // The action lambda is read when this runs, not when the object is set up, so field
            // order does not matter.
            TopAppBarNeo(
                "",
                null,
                ComposableSingletonsDigitalBoxUnsubscribedScreenKt.topBarActionLambda
            )
        }
    }

    object TopBarAction {
        @Composable
        fun renderAction(rowScope: RowScope) {
            SettingsTopAppBarAction { }
        }
    }

    object Body {
        @Composable
        fun renderBody(paddingValues: PaddingValues) {
            // The padding argument is not applied; the screen fills the whole size and gets a
            // no-op callback.
            DigitalBoxUnsubscribedScreen(
                Modifier.fillMaxSize(),
                {},
                DigitalBoxUnsubscribedState.ShowContent()
            )
        }
    }
}
