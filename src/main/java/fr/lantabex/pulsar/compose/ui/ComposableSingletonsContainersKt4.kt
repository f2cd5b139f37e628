/*
 * Holds an empty, parameterless composable lambda that produces no UI when invoked.
 */
package fr.lantabex.pulsar.compose.ui

import androidx.compose.runtime.Composable

object ComposableSingletonsContainersKt4
{
	val lambda_1: @Composable (() -> Unit) =
		{}
}
