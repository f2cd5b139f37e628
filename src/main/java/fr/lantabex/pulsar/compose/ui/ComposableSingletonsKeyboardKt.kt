/*
 * Holds one composable lambda that draws a Keyboard with the fixed PIN input "1234".
 */
package fr.lantabex.pulsar.compose.ui

import androidx.compose.runtime.Composable

/**
 * ComposableSingletons for file Keyboard.kt
 */
object ComposableSingletonsKeyboardKt {
    val `lambda-1`: @Composable () -> Unit = {
        Keyboard(
            pinInput = "1234"
        )
    }
}
