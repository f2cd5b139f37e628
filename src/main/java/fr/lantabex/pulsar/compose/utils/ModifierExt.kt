/*
 * Helpers for building Modifier chains: one adds a composable-built modifier only when a flag is
 * true, one puts a shimmering placeholder over a node, and one tags a node for UI tests. The
 * shimmer helper is built on the conditional one.
 */
package fr.lantabex.pulsar.compose.utils

import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.material.placeholder
import com.google.accompanist.placeholder.material.shimmer

@Composable
@NonRestartableComposable
fun Modifier.conditional(
    condition: Boolean,
    modifier: @Composable Modifier.() -> Modifier,
): Modifier {
    // When condition is false the lambda is never invoked, so its composable calls are skipped
    // too.
    return if (condition) {
        // The lambda receives a fresh Modifier rather than this, and its result is appended with
        // then, so the caller's chain stays first.
        then(modifier(Modifier))
    } else {
        this
    }
}

fun Modifier.setShimmering(shouldShimmer: Boolean) =
    this.composed {
        conditional(shouldShimmer) {
            placeholder(
                visible = true,
                highlight = PlaceholderHighlight.shimmer(),
            )

        }
    }

/**
 * testTagsAsResourceId lets UI Automator see the test tag as a resource id, and the prefix turns
 * tag("login") into "compose_login".
 */
@OptIn(ExperimentalComposeUiApi::class)
fun Modifier.tag(tag: String) = this
    .semantics { testTagsAsResourceId = true }
    .testTag("compose_$tag")
