/*
 * Holds phone field text and enabled flag as Compose state; writing either recomposes its readers.
 */
package fr.lantabex.pulsar.compose.ui.phone

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

class PhoneFieldState {
    var text: String by mutableStateOf("")
    var enabled: Boolean by mutableStateOf(true)
}
