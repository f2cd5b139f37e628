/*
 * Holds one composable lambda that shows CodePin with a plain Modifier, 4, and pinCode "45".
 */
package fr.lantabex.pulsar.compose.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

object ComposableSingletonsCodePinKt
{
	val lambda_1: @Composable (() -> Unit) =
		{
			CodePin(
				Modifier,
				4,
				pinCode = "45")
		}
}
