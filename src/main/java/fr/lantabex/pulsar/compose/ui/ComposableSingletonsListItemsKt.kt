/*
 * Holds six composable lambdas. Four of them run in a RowScope, take a Color and draw a ListItem
 * with the module's list-item drawable. The other two draw a TitleItem labelled "Title Item".
 */
package fr.lantabex.pulsar.compose.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import fr.lantabex.pulsar.compose.R

/**
 * ComposableSingletons for file ListItems.kt
 */
object ComposableSingletonsListItemsKt {
    /**
     * The caller supplies the tint, so this lambda works with any color; lambda-2 to lambda-4
     * repeat this exact body.
     */
    val `lambda-1`: @Composable RowScope.(Color) -> Unit = { color ->
        ListItem(
            painter = painterResource(
                id = R.drawable.ic_list_item
            ),
            tint = color
        )
    }
    val `lambda-2`: @Composable RowScope.(Color) -> Unit = { color ->
        ListItem(
            painter = painterResource(
                id = R.drawable.ic_list_item
            ),
            tint = color
        )
    }
    val `lambda-3`: @Composable RowScope.(Color) -> Unit = { color ->
        ListItem(
            painter = painterResource(
                id = R.drawable.ic_list_item
            ),
            tint = color
        )
    }
    val `lambda-4`: @Composable RowScope.(Color) -> Unit = { color ->
        ListItem(
            painter = painterResource(
                id = R.drawable.ic_list_item
            ),
            tint = color
        )
    }
    /**
     * Passes no modifier, so TitleItem uses its own default for that parameter.
     */
    val `lambda-5`: @Composable () -> Unit = {
        TitleItem(
            text = "Title Item"
        )
    }
    /**
     * Differs from lambda-5 only by passing null for modifier, which compiles only while
     * TitleItem's modifier parameter is nullable.
     */
    val `lambda-6`: @Composable () -> Unit = {
        TitleItem(
            text = "Title Item",
            modifier = null
        )
    }
}
