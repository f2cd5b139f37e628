/*
 * Sealed set of loader states: an error state or a loading state, each carrying a string resource
 * id with a default, or Hide with no message.
 */
package fr.lantabex.pulsar.digitalbox.ui.unsubscribed

import androidx.annotation.StringRes
import fr.lantabex.pulsar.digitalbox.R

sealed class DigitalBoxUnsubscribedActionLoader {
    data class LoadingError(
            @StringRes
            val message: Int = R.string.w
    ) : DigitalBoxUnsubscribedActionLoader()

    data class Loading(
            @StringRes
            val message: Int = R.string.x
    ) : DigitalBoxUnsubscribedActionLoader()

    data object Hide : DigitalBoxUnsubscribedActionLoader()
}
