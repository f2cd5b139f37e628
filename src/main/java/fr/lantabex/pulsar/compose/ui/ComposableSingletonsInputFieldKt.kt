/*
 * Holds two composable lambdas. Each draws an InputField with the platform delete icon, the shared
 * icon padding, a click handler that does nothing, and the platform OK string as its description.
 */
package fr.lantabex.pulsar.compose.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import fr.lantabex.pulsar.compose.utils.Paddings

/**
 * ComposableSingletons for file InputField.kt
 */
object ComposableSingletonsInputFieldKt {
    /**
     * Has the same body as lambda-2, so editing one of them leaves the other unchanged.
     */
    val `lambda-1`: @Composable () -> Unit = {
        InputField(
            icon = painterResource(
                id = android.R.drawable.ic_delete
            ),
            paddings = Paddings.iconPadding,
            onClick = { },
            descriptionResId =  android.R.string.ok
        )
    }
    val  `lambda-2`: @Composable () -> Unit = {
        InputField(
            icon = painterResource(
                id = android.R.drawable.ic_delete
            ),
            paddings = Paddings.iconPadding,
            onClick = { },
            descriptionResId =  android.R.string.ok
        )
    }
}
