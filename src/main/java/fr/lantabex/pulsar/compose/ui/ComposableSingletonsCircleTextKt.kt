/*
 * Holds three composable lambdas as shared values. The first draws CircleText "1" with the theme's
 * circle and primary colors. The second paints circle_image tinted with the surface color. The
 * third stacks a "Hello" CircleLabel above a CircleBox whose content is that image lambda.
 */
package fr.lantabex.pulsar.compose.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import fr.lantabex.pulsar.compose.R
import fr.lantabex.pulsar.compose.theme.circleColor

object ComposableSingletonsCircleTextKt
{
	val lambda_1: @Composable (() -> Unit) =
		{ CircleText("1", MaterialTheme.colorScheme.circleColor(), MaterialTheme.colorScheme.primary) }

	// Takes a BoxScope receiver so it can be passed as CircleBox content in lambda_3.
	val lambda_2: @Composable ((BoxScope.() -> Unit)) =
		{
			Image(
				painterResource(R.drawable.circle_image),
				null,
				colorFilter = ColorFilter.tint(
					MaterialTheme.colorScheme.surface))
		}

	val lambda_3: @Composable (() -> Unit) =
		{
			Column(horizontalAlignment = Alignment.CenterHorizontally)
			{
				CircleLabel("Hello", MaterialTheme.colorScheme.onSurface)
				CircleBox(
					MaterialTheme.colorScheme.onPrimary,
					content = ComposableSingletonsCircleTextKt.lambda_2,
				)
			}
		}
}
