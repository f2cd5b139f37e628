/*
 * Holds a date field's text as Compose state, starting empty, so readers recompose on change.
 */
package fr.lantabex.pulsar.compose.ui.date

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue

class DateFieldState {

    var text: String by mutableStateOf("")
}
