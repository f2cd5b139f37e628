/*
 * Provides screen chrome on Material 3: a scaffold with top bar and snackbar host, a centred top
 * app bar with navigation and action slots, icon buttons for those slots, a raised full-width
 * block and a themed preview wrapper. ScreenScaffold is the outer frame, TopAppBarNeo fits its
 * topBar slot, and the button composables fit the bar's navigation and action slots. Slot defaults
 * are prebuilt composable lambdas held in shared objects.
 */
package fr.lantabex.pulsar.compose.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import fr.lantabex.pulsar.compose.R
import fr.lantabex.pulsar.compose.utils.Paddings

/**
 * Screen frame: [topBar] above [content], with a snackbar host fed by [snackbarHostState]. The
 * content is laid out inside the scaffold's padding, which it also receives.
 */
@Composable
fun ScreenScaffold(
    topBar: @Composable () -> Unit = ComposableSingletonsContainersKt1.lambda_1,
    modifier: Modifier = Modifier,
    snackbarHostState: SnackbarHostState = remember { SnackbarHostState() },
    content: @Composable (PaddingValues) -> Unit,
) {
    // The snackbar host shows whatever is queued on snackbarHostState. The default state is
    // created and remembered inside this call, so a screen that needs to show messages has to
    // create its own state and pass it in.
    Scaffold(
        modifier = modifier,
        topBar = topBar,
        snackbarHost = { SnackbarHost(snackbarHostState, snackbar = ComposableSingletonsContainersKt3.lambda_1) },
    ) { paddingValues ->
        Box(modifier = Modifier.fillMaxSize().padding(paddingValues)) {
            // The Box above already applies paddingValues, so content that pads itself with the
            // same values again ends up inset twice.
            content(paddingValues)
        }
    }
}

/**
 * Top bar with a centred [text], an optional navigation button and trailing actions.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TopAppBarNeo(
    text: String,
    navigationCommand: (@Composable () -> Unit)? = null,
    actionCommand: @Composable RowScope.() -> Unit = ComposableSingletonsContainersKt7.lambda_1,
) {
    // With navigationCommand null the navigation slot uses the same default lambda that
    // ScreenScaffold uses for its topBar.
    CenterAlignedTopAppBar(
        title = { Text(text = text, style = MaterialTheme.typography.titleMedium) },
        navigationIcon = navigationCommand ?: ComposableSingletonsContainersKt1.lambda_1,
        actions = actionCommand,
    )
}

@Composable
fun TopAppBarNavigationButton(onClick: () -> Unit) {
    // The button content is a fixed prebuilt lambda; only the click handler varies between
    // callers.
    IconButton(onClick = onClick, content = ComposableSingletonsContainersKt11.lambda_1)
}

/**
 * Action button of a top bar; it shows the close icon unless another [icon] is given.
 */
@Composable
fun TopAppBarActionButton(
    icon: @Composable () -> Unit = ComposableSingletonsContainersKt2.lambda_1,
    onClick: () -> Unit,
) {
    // The icon lambda is passed unchanged as the button content, so whatever it draws becomes the
    // whole button face.
    IconButton(onClick = onClick, content = icon)
}

@Composable
fun SettingsTopAppBarAction(onClick: () -> Unit) {
    // Swaps the default icon for the settings icon, described by a string resource so screen
    // readers announce the action, and tinted with onSurface rather than the icon button's own
    // content colour.
    TopAppBarActionButton(
        icon = {
            Icon(
                Icons.Default.Settings,
                contentDescription = stringResource(R.string.settings_action_description),
                tint = MaterialTheme.colorScheme.onSurface,
            )
        },
        onClick = onClick,
    )
}

/**
 * Raised full-width block, for content kept apart from the page, such as bottom buttons.
 */
@Composable
fun Container(content: @Composable () -> Unit) {
    // A 4dp shadow elevation lifts the block above the page content; filling the width makes the
    // raised area span the full parent width.
    Surface(modifier = Modifier.fillMaxWidth(), shadowElevation = 4.dp) {
        Column(modifier = Modifier.fillMaxWidth()) { content() }
    }
}

/**
 * Themed surface for previews, stacking [content] with standard spacing.
 */
@Composable
fun PreviewContainer(content: @Composable ColumnScope.() -> Unit) {
    // Without arguments MaterialTheme keeps whatever colour scheme and typography are already
    // provided, which outside any theme are the Material 3 baseline ones.
    MaterialTheme {
        // Surface sets a background and matching content colour so text in previews gets readable
        // default colours.
        Surface {
            Column(
                modifier = Modifier.padding(Paddings.standard),
                verticalArrangement = Arrangement.spacedBy(Paddings.standard),
                content = content,
            )
        }
    }
}
