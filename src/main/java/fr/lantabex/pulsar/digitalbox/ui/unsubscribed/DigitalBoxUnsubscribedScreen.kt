/*
 * Draws the screen shown for an unsubscribed digital box: an illustration, a title and a
 * description in a scrolling area, with a contact button kept below it and an action loader driven
 * by the state. Nothing is drawn unless the state is ShowContent, and the button only forwards
 * clicks to the caller's onContactClicked. The state's actionLoader value is mapped onto a
 * remembered loader state, so Loading, LoadingError and Hide switch the shared Loader between its
 * modes. The preview renders the default ShowContent inside ScreenScaffold, so its loader starts
 * hidden.
 */
package fr.lantabex.pulsar.digitalbox.ui.unsubscribed

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview

import fr.lantabex.pulsar.compose.theme.bodyText
import fr.lantabex.pulsar.compose.theme.screenTitle
import fr.lantabex.pulsar.compose.theme.textDefault
import fr.lantabex.pulsar.compose.ui.Container
import fr.lantabex.pulsar.compose.ui.Loader
import fr.lantabex.pulsar.compose.ui.PrimaryButton
import fr.lantabex.pulsar.compose.ui.ScreenScaffold
import fr.lantabex.pulsar.compose.ui.rememberLoaderState
import fr.lantabex.pulsar.compose.utils.Paddings
import fr.lantabex.pulsar.digitalbox.R

// Maps the action loader state onto the shared loader overlay.
@Composable
internal fun DigitalBoxUnsubscribedActionLoader(state: DigitalBoxUnsubscribedActionLoader) {
    // The loader state is remembered, so each recomposition updates the same instance instead of
    // starting from a new one.
    val loaderState = rememberLoaderState()
    // This runs during composition, so the loader follows whatever actionLoader value the caller
    // passes on each recomposition.
    when (state) {
        is DigitalBoxUnsubscribedActionLoader.Loading -> loaderState.showLoading()
        is DigitalBoxUnsubscribedActionLoader.LoadingError -> loaderState.showError()
        is DigitalBoxUnsubscribedActionLoader.Hide -> loaderState.hide()
    }
    // Loader is emitted after the branch above has set the mode, so it renders the mode chosen for
    // this state.
    Loader(loaderState)
}

@Composable
internal fun DigitalBoxUnsubscribedScreen(
    modifier: Modifier = Modifier,
    onContactClicked: () -> Unit,
    state: DigitalBoxUnsubscribedState
) {
    // Any state other than ShowContent draws neither the content nor the loader.
    if (state is DigitalBoxUnsubscribedState.ShowContent) {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // weight(1f) gives this column all the height left over by the button Container, so
            // only this upper part scrolls while the button stays at the bottom.
            Column(
                modifier = Modifier
                    .verticalScroll(rememberScrollState())
                    .weight(1f)
                    .padding(
                        start = Paddings.horizontal,
                        top = Paddings.screenTop,
                        end = Paddings.horizontal
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // A null contentDescription leaves the illustration out of accessibility
                // descriptions.
                Image(
                    modifier = Modifier.padding(horizontal = Paddings.spacing),
                    painter = painterResource(R.drawable.digitalbox_unsubscribed_illustration),
                    contentDescription = null
                )
                Text(
                    modifier = Modifier.padding(top = Paddings.spacing),
                    text = stringResource(R.string.digitalbox_unsubscribed_title),
                    color = MaterialTheme.colorScheme.textDefault(),
                    style = MaterialTheme.typography.screenTitle(),
                    textAlign = TextAlign.Center
                )
                Text(
                    modifier = Modifier.padding(top = Paddings.spacing),
                    text = stringResource(R.string.digitalbox_unsubscribed_description),
                    color = MaterialTheme.colorScheme.textDefault(),
                    style = MaterialTheme.typography.bodyText(),
                    textAlign = TextAlign.Center
                )
            }
            // The button sits outside the scrolling column, so it stays visible however long the
            // text is.
            Container {
                PrimaryButton(
                    text = stringResource(R.string.digitalbox_unsubscribed_contact),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = Paddings.horizontal,
                            top = Paddings.horizontal,
                            end = Paddings.horizontal,
                            bottom = Paddings.bottom
                        ),
                    onClick = { onContactClicked() }
                )
            }
        }
        // The loader is emitted after the content Column, at the same level inside the ShowContent
        // branch.
        DigitalBoxUnsubscribedActionLoader(state = state.actionLoader)
    }
}

@Preview
@Composable
fun PreviewUnsubscribedScreen() {
    ScreenScaffold({}) {
        // ShowContent() with no argument uses the Hide loader, so the preview shows only the
        // content.
        DigitalBoxUnsubscribedScreen(
            onContactClicked = {},
            state = DigitalBoxUnsubscribedState.ShowContent()
        )
    }
}
