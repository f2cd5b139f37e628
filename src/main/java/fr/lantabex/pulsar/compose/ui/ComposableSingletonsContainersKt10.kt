/*
 * Holds an empty composable lambda with a RowScope receiver, which adds nothing to a row.
 */
package fr.lantabex.pulsar.compose.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

object ComposableSingletonsContainersKt10
{
	val lambda_1: @Composable (RowScope.() -> Unit) =
		{}
}
