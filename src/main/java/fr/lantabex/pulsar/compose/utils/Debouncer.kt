package fr.lantabex.pulsar.compose.utils

import android.os.SystemClock
import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

/**
 * A debounced version of Modifier.clickable that prevents multiple rapid clicks.
 * @param debounceTime The minimum time between allowed clicks (default: 500ms)
 */
fun Modifier.debouncedClickable(
    debounceTime: Long = 500L,
    onClick: () -> Unit
): Modifier = composed {
    // Inside composed, so each modified element remembers its own click time.
    val clickable = debounced(debounceTime, onClick)

    this.clickable { clickable() }
}

/**
 * Returns a click handler that only forwards to [onClick] when more than [debounceTime] ms
 * have passed since the previous click; every click resets the reference time.
 */
@Composable
inline fun debounced(debounceTime: Long, crossinline onClick: () -> Unit): () -> Unit {
    // Starts at 0, so the first click passes once uptime exceeds debounceTime.
    var lastTimeClicked by remember { mutableLongStateOf(0L) }

    return {
        val currentTime = SystemClock.uptimeMillis()
        // Strict comparison: a click exactly debounceTime ms later is dropped.
        if (currentTime - lastTimeClicked > debounceTime) {
            onClick()
        }
        // Set even for dropped clicks: taps every 300 ms with 500 ms debounce never fire again.
        lastTimeClicked = currentTime
    }
}
