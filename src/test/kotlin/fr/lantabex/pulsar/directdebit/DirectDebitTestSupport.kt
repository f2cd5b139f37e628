package fr.lantabex.pulsar.directdebit

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import fr.lantabex.pulsar.sdk.ui.mvi.BaseViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.robolectric.Shadows.shadowOf

/** Runs the main looper until [done] holds (network answers arrive from OkHttp's threads). */
fun idleUntil(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!done()) {
        check(System.currentTimeMillis() < end) { "Timed out" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
    shadowOf(Looper.getMainLooper()).idle()
}

/** The texts of the visible text views under this view, in layout order. */
fun View.visibleTexts(): List<String> = when {
    visibility != View.VISIBLE -> emptyList()
    this is TextView -> listOf(text.toString())
    this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).visibleTexts() }
    else -> emptyList()
}

fun View.findText(text: String): View? = when {
    this is TextView && this.text.toString() == text -> this
    this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).findText(text) }
    else -> null
}

fun eligibility(code: String) = mapOf(
    "refundEligibility" to mapOf("characteristics" to mapOf("refundPossibilityType" to mapOf("code" to code)))
)

/** The next effect of the view model, once the main looper has run what it was asked. */
fun <E : fr.lantabex.pulsar.sdk.ui.mvi.Effect> BaseViewModel<*, E>.nextEffect(): E {
    shadowOf(Looper.getMainLooper()).idle()
    return runBlocking { withTimeout(5_000) { effect.first() } }
}
