/*
 * Holds one composable lambda that draws container_icon as an Icon. The Icon's description comes
 * from the container_icon_description string, and it is tinted with the theme's onSurface color.
 */
package fr.lantabex.pulsar.compose.ui

import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import fr.lantabex.pulsar.compose.R

object ComposableSingletonsContainersKt11
{
	val lambda_1: @Composable (() -> Unit) =
		{
			Icon(
				painterResource(R.drawable.container_icon),
				contentDescription = stringResource(R.string.container_icon_description),
				tint = MaterialTheme.colorScheme.onSurface)
		}
}
