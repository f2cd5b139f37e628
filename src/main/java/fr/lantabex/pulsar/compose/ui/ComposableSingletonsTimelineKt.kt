/*
 * Holds a shared composable lambda that draws nothing when invoked.
 */
package fr.lantabex.pulsar.compose.ui

import androidx.compose.runtime.Composable

public object ComposableSingletonsTimelineKt {
    public val `timelineLambda-1`: @Composable () -> Unit = {}
}
