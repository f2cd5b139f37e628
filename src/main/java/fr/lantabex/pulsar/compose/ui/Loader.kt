/*
 * Shows a full-screen overlay for an operation's state, driven by a LoaderState that callers
 * change through its methods. Because value is Compose state, each showLoading, showError or hide
 * call recomposes every Loader reading it. The overlay dims the screen with a translucent scrim
 * and centres a spinner, a warning icon or a check icon.
 */
package fr.lantabex.pulsar.compose.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import fr.lantabex.pulsar.compose.R
import fr.lantabex.pulsar.compose.utils.Sizes

/**
 * What a [Loader] shows; starts hidden.
 */
@Stable
class LoaderState {
    /**
     * The private setter means outside code changes value only through showLoading, showError and
     * hide.
     */
    var value: LoaderValue by mutableStateOf(LoaderValue.HIDE)
        private set

    fun showLoading() {
        value = LoaderValue.LOADING
    }

    fun showError() {
        value = LoaderValue.ERROR
    }

    fun hide() {
        value = LoaderValue.HIDE
    }
}

@Composable
fun rememberLoaderState(): LoaderState = remember { LoaderState() }

/**
 * Overlay over the whole screen while loading, and after an error or a success; nothing when
 * hidden or gone.
 */
@Composable
fun Loader(state: LoaderState, modifier: Modifier = Modifier) {
    // Read once so the early return and the when below both see the same value in this
    // composition.
    val value = state.value
    // Returning early emits no overlay at all rather than an empty transparent box.
    if (value == LoaderValue.HIDE || value == LoaderValue.GONE) return
    // The scrim colour at 0.32 alpha dims the screen while leaving the content beneath visible.
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.scrim.copy(alpha = 0.32f)),
        contentAlignment = Alignment.Center,
    ) {
        // HIDE and GONE are filtered out above, so the else branch covers every remaining value
        // and shows it as success.
        when (value) {
            LoaderValue.LOADING -> CircularProgressIndicator()
            LoaderValue.ERROR -> Icon(
                Icons.Default.Warning,
                contentDescription = stringResource(R.string.loader_error),
                modifier = Modifier.size(Sizes.boxSize),
                tint = MaterialTheme.colorScheme.error,
            )
            else -> Icon(
                Icons.Default.Check,
                contentDescription = stringResource(R.string.loader_success),
                modifier = Modifier.size(Sizes.boxSize),
                tint = MaterialTheme.colorScheme.primary,
            )
        }
    }
}
