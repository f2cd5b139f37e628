/*
 * Renders the Wero enrolment information screen, choosing one of three bodies from the MVI State
 * it receives: active enrolment, passive enrolment, or a notice for a user already enroled.
 * WeroInformationScreen is the entry point. It builds the scaffold, the top bar and a column, then
 * dispatches on the state to Active, Passive or Transfer, each of which fills the remaining height
 * with a scrollable column. Active and Passive both reuse InformationContent, whose bullet rows
 * come from BulletIconItem. The primary button below the body calls onValidate in every state,
 * while onRefusal is reached from the passive opposition button and the already-enroled secondary
 * button.
 */
package fr.lantabex.pulsar.transfer.ui.wero.enrolment.information

import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview

import fr.lantabex.pulsar.compose.theme.iconTint
import fr.lantabex.pulsar.compose.theme.subtitleStyle
import fr.lantabex.pulsar.compose.theme.titleStyle
import fr.lantabex.pulsar.compose.ui.Accordion
import fr.lantabex.pulsar.compose.ui.AccordionParameters
import fr.lantabex.pulsar.compose.ui.Container
import fr.lantabex.pulsar.compose.ui.ListItemDivider
import fr.lantabex.pulsar.compose.ui.PrimaryButton
import fr.lantabex.pulsar.compose.ui.ScreenScaffold
import fr.lantabex.pulsar.compose.ui.SecondaryButton
import fr.lantabex.pulsar.compose.ui.TopAppBarActionButton
import fr.lantabex.pulsar.compose.ui.TopAppBarNeo
import fr.lantabex.pulsar.compose.utils.Paddings
import fr.lantabex.pulsar.sdk.ui.mvi.State
import fr.lantabex.pulsar.transfer.R

/**
 * Takes the height left in the parent column through weight(1F), so the button container placed
 * after it stays at the bottom. The scroll state comes from the caller, which passes the same
 * instance to whichever body is shown.
 */
@Composable
internal fun ColumnScope.Active(
    scrollState: ScrollState,
    isMailEnrollmentActive: Boolean
) {
    // verticalScroll comes before padding, so the bottom padding is part of the scrolled content
    // and appears only once the user reaches its end.
    Column(
        modifier = Modifier
            .weight(1F)
            .verticalScroll(scrollState)
            .padding(bottom = Paddings.standard),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The mail flag is passed straight through to decide which first bullet is shown.
        InformationContent(isMailEnrollmentActive)
    }
}

/**
 * One bullet line: a tinted icon followed by the given text. The row has no start padding because
 * the icon's horizontal padding supplies the left inset.
 */
@Composable
internal fun BulletIconItem(text: String) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                top = Paddings.standard,
                end = Paddings.standard,
                bottom = Paddings.standard
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The icon is decorative, so it has no content description. Its own CenterVertically
        // alignment overrides the row's Top alignment, centring the icon against text that may
        // wrap onto several lines.
        Image(
            painter = painterResource(id = R.drawable.m),
            contentDescription = null,
            modifier = Modifier
                .padding(horizontal = Paddings.standard)
                .align(Alignment.CenterVertically),
            colorFilter = ColorFilter.tint(
                color = MaterialTheme.colorScheme.iconTint()
            )
        )
        Text(text = text)
    }
}

/**
 * Shared informational block laid out inside the caller's column: a header image and title, three
 * bullets, a subtitle, a divider and three collapsible accordions.
 */
@Composable
internal fun ColumnScope.InformationContent(
    isMailEnrollmentActive: Boolean
) {
    // align(CenterHorizontally) is only available in ColumnScope, which is why this function
    // extends it.
    Image(
        painter = painterResource(id = R.drawable.J),
        contentDescription = null,
        modifier = Modifier
            .padding(top = Paddings.standard)
            .align(Alignment.CenterHorizontally)
    )
    Text(
        text = stringResource(id = R.string.Z4),
        modifier = Modifier.padding(Paddings.standard),
        style = MaterialTheme.typography.titleStyle(),
        textAlign = TextAlign.Center
    )
    // Only the first bullet varies: true shows n5 and false shows m5. Passive always passes false.
    if (isMailEnrollmentActive) {
        BulletIconItem(stringResource(id = R.string.n5))
    } else {
        BulletIconItem(stringResource(id = R.string.m5))
    }
    BulletIconItem(stringResource(id = R.string.o5))
    BulletIconItem(stringResource(id = R.string.p5))
    Text(
        text = stringResource(id = R.string.b5),
        modifier = Modifier.padding(Paddings.standard),
        style = MaterialTheme.typography.subtitleStyle()
    )
    // Separates the summary above from the accordion group below.
    ListItemDivider()
    // All three accordions start collapsed. Their titles and texts share one padding; reading it
    // keeps their lambdas out of the compiler's file singletons, whose class the
    // ComposableSingletons object already names.
    val padding = Modifier.padding(Paddings.standard)
    // Each accordion takes its body as content and its clickable title as header. expanded = false
    // is only the starting value passed in the parameters.
    Accordion(
        parameters = AccordionParameters(expanded = false),
        content = { Text(text = stringResource(id = R.string.c8), modifier = padding) },
        header = {
            Text(
                text = stringResource(
                    id = R.string.b8
                ),
                modifier = padding
            )
        }
    )
    Accordion(
        parameters = AccordionParameters(expanded = false),
        content = { Text(text = stringResource(id = R.string.e8), modifier = padding) },
        header = {
            Text(
                text = stringResource(
                    id = R.string.d8
                ),
                modifier = padding
            )
        }
    )
    Accordion(
        parameters = AccordionParameters(expanded = false),
        content = { Text(text = stringResource(id = R.string.g8), modifier = padding) },
        header = {
            Text(
                text = stringResource(
                    id = R.string.f8
                ),
                modifier = padding
            )
        }
    )
}

/**
 * Passive body: the shared information, then an extra titled section with an optional refusal
 * button between two texts.
 */
@Composable
internal fun ColumnScope.Passive(
    scrollState: ScrollState,
    onRefusal: () -> Unit,
    isOppostionRight: Boolean
) {
    Column(
        modifier = Modifier
            .weight(1F)
            .verticalScroll(scrollState)
            .padding(bottom = Paddings.standard),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Passive screens always show the non-mail bullet variant.
        InformationContent(false)
        Text(
            text = stringResource(id = R.string.e5),
            modifier = Modifier
                .fillMaxWidth()
                .padding(Paddings.standard),
            style = MaterialTheme.typography.titleStyle()
        )
        Text(
            text = stringResource(id = R.string.c5),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Paddings.standard)
        )
        // The refusal button appears only when the caller grants the opposition right. It uses the
        // same onRefusal callback as the already-enroled secondary button.
        if (isOppostionRight) {
            // Unlike the surrounding texts, this button has no horizontal padding, so it spans the
            // full width.
            SecondaryButton(
                text = stringResource(id = R.string.e7),
                onClick = { onRefusal() },
                modifier = Modifier
                    .fillMaxWidth()
            )
        }
        Text(
            text = stringResource(id = R.string.d5),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Paddings.standard)
        )
    }
}

/**
 * Active preview with the mail variant on. The opposition flag has no effect here because only
 * Passive reads it.
 */
@Preview(showBackground = true)
@Composable
internal fun PreviewActive() {
    WeroInformationScreen(
        state = WeroInformationState.ActiveEnrolment,
        isMailEnrollmentActive = true,
        isOppostionRightActive = false,
        onValidate = { },
        onRefusal = { },
        crossAction = { }
    )
}

/**
 * Passive preview with the opposition right on, so the refusal button is visible.
 */
@Preview(showBackground = true)
@Composable
internal fun PreviewPassive() {
    WeroInformationScreen(
        state = WeroInformationState.PassiveEnrolment,
        isMailEnrollmentActive = false,
        isOppostionRightActive = true,
        onValidate = { },
        onRefusal = { },
        crossAction = { }
    )
}

/**
 * Body for a user who is already enroled: an image, a centred title and a centred text. Unlike
 * Active and Passive, it adds no bottom padding.
 */
@Composable
internal fun ColumnScope.Transfer(
    scrollState: ScrollState
) {
    Column(
        modifier = Modifier
            .weight(1F)
            .verticalScroll(scrollState),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Image(
            painter = painterResource(id = R.drawable.D),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
        )
        Text(
            text = stringResource(id = R.string.u8),
            modifier = Modifier
                .padding(Paddings.standard),
            style = MaterialTheme.typography.titleStyle(),
            textAlign = TextAlign.Center
        )
        Text(
            text = stringResource(id = R.string.t8),
            modifier = Modifier.padding(Paddings.standard),
            textAlign = TextAlign.Center
        )
    }
}

/**
 * state selects the body and the button set. Each flag reaches only the body that uses it: the
 * mail flag reaches Active and the opposition flag reaches Passive. crossAction is bound to the
 * top bar's action button.
 */
@Composable
internal fun WeroInformationScreen(
    state: State,
    isMailEnrollmentActive: Boolean,
    isOppostionRightActive: Boolean,
    onValidate: () -> Unit,
    onRefusal: () -> Unit,
    crossAction: () -> Unit
) {

    ScreenScaffold(
        topBar = {
            TopAppBarNeo(
                text = stringResource(id = R.string.J9),
                actionCommand = {
                    TopAppBarActionButton(
                        onClick = { crossAction() }
                    )
                }
            )
        },
        content = { paddingValues ->
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Remembered once at this level and handed to whichever body the state selects.
                val scrollState = rememberScrollState()
                // The primary button label depends on the displayed state
                var primaryButtonLabel by remember { mutableStateOf("") }
                // Each branch assigns the label before the primary button below reads it. For any
                // other State, the else branch draws no body and leaves the label as it was, so
                // only the button container is shown.
                with(state) {
                    when (this) {
                        is WeroInformationState.ActiveEnrolment -> {
                            // The label is read with stringResource during composition, so it
                            // follows resource configuration such as the locale.
                            primaryButtonLabel = stringResource(
                                id = R.string.G5
                            )
                            Active(scrollState, isMailEnrollmentActive)
                        }
                        is WeroInformationState.PassiveEnrolment -> {
                            primaryButtonLabel = stringResource(
                                id = R.string.H5
                            )
                            Passive(scrollState, onRefusal, isOppostionRightActive)
                        }
                        is WeroInformationState.WeroAlreadyEnroled -> {
                            primaryButtonLabel = stringResource(
                                id = R.string.s8
                            )
                            Transfer(scrollState)
                        }
                        else -> {}
                    }
                }
                // Placed after the weighted body, so it stays pinned below the scrolling content
                // rather than scrolling with it.
                Container {
                    PrimaryButton(
                        text = primaryButtonLabel,
                        onClick = { onValidate() },
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(Paddings.standard)
                    )
                    // Only the already-enroled state gets a second button. Like the passive
                    // opposition button, it calls onRefusal.
                    if (state is WeroInformationState.WeroAlreadyEnroled) {
                        SecondaryButton(
                            text = stringResource(id = R.string.i),
                            onClick = { onRefusal() },
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = Paddings.standard)
                        )
                    }
                }

            }
        }
    )
}
