/*
 * Holds a composable lambda that turns each SnackbarData it receives into a Snackbar. The Snackbar
 * uses the primary color as its container and snackbarColor() for its content.
 */
package fr.lantabex.pulsar.compose.ui

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Composable
import fr.lantabex.pulsar.compose.theme.snackbarColor

object ComposableSingletonsContainersKt3
{
	val lambda_1: @Composable ((SnackbarData) -> Unit) =
		{ data ->
			Snackbar(
				data,
				containerColor = MaterialTheme.colorScheme.primary,
				contentColor = MaterialTheme.colorScheme.snackbarColor())
		}
}
