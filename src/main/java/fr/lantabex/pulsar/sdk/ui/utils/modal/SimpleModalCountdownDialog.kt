package fr.lantabex.pulsar.sdk.ui.utils.modal

import android.app.Activity
import android.content.Context
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.annotation.StringRes
import androidx.core.view.isGone
import androidx.core.view.isVisible

import com.google.android.material.bottomsheet.BottomSheetDialog

import fr.lantabex.pulsar.sdk.R
import fr.lantabex.pulsar.ui.databinding.SimpleModalDialogMajorMinorBinding
import fr.lantabex.pulsar.ui.utils.DialogButtons

@Suppress(
    "kdoc:require-parameter",
    "kdoc:require-property"
)
fun createCountDownTimer(
    text: TextView,
    endSessionAlert: Long,
    context: Context,
    dismissDialog: () -> Unit
): CountDownTimer {
    // Seconds become milliseconds, ticking once per second: 30 gives 30000 ms. A zero duration
    // finishes at once and dismisses the dialog.
    return object : CountDownTimer(endSessionAlert * 1000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            // Integer division floors the value: 4999 ms shows as 4.
            val second = (millisUntilFinished / 1000).toInt()
            // The last tick under one second is skipped, so the text never reads zero.
            if (second > 0) {
                text.text = context.resources.getQuantityString(R.plurals.countdown_seconds, second, second)
            }
        }

        override fun onFinish() {
            dismissDialog()
        }
    }
}

@Suppress(
    "kdoc:require-parameter",
    "kdoc:require-property"
)
private fun createDialog(context: Context, view: View, onCancel: () -> Unit): BottomSheetDialog {
    return BottomSheetDialog(context).apply {
        setContentView(view)
        setCancelable(true)
        // Runs only when the user cancels, for example by back or a tap outside. A plain dismiss()
        // does not trigger it.
        setOnCancelListener { onCancel() }
    }
}

/**
 * Builds a configured [BottomSheetDialog] that will dismiss itself after [endSessionAlert] seconds.
 * It advises the user via a textual counter how much seconds are remaining before it closes.
 *
 * The dismiss behavior is common:
 *
 * * A timer that will close the dialog after [endSessionAlert] seconds.
 * * A dismiss listener will cancel the timer on dismiss action.
 *
 * The [onCancel] action is already set, specifically, so you shouldn't set it again.
 *
 * @param context `Context`
 * @param title `CharSequence`
 * @param description `CharSequence`
 * @param accessibilityDescription `CharSequence`?
 * @param endSessionAlert `Long`
 * @param dialogButtons [DialogButtons.MajorMinor]
 * @param onCancel `() -> Unit`
 * @return `BottomSheetDialog`
 */
fun simpleModalCountdownDialog(
    context: Context,
    title: CharSequence?,
    description: CharSequence?,
    accessibilityDescription: CharSequence?,
    endSessionAlert: Long,
    dialogButtons: DialogButtons.MajorMinor,
    onCancel: () -> Unit = {}
): BottomSheetDialog {
    with(SimpleModalDialogMajorMinorBinding.inflate(LayoutInflater.from(context))) {
        simpleModalCountdownDialogTitle.also { titleTextView ->
            titleTextView.text = title
            // Only null hides the title; an empty string keeps the view visible.
            titleTextView.isGone = title == null
        }

        simpleModalCountdownDialogDescription.also { descriptionTextView ->
            descriptionTextView.text = description
            descriptionTextView.contentDescription = accessibilityDescription
            descriptionTextView.isGone = description == null
        }

        // Built before the buttons because their click handlers receive this dialog.
        val dialog = createDialog(context, root, onCancel)

        simpleModalDialogFirstButton.apply {
            text = dialogButtons.majorText
            setOnClickListener { dialogButtons.onMajorClick.invoke(dialog) }
        }
        simpleModalDialogSecondButton.apply {
            text = dialogButtons.minorText
            setOnClickListener { dialogButtons.onMinorClick.invoke(dialog) }
        }

        return dialog.apply {
            // start() returns the timer itself, so the next step gets the running timer.
            simpleModalCountdownDialogTimer.let { text ->
                text.isVisible = true
                createCountDownTimer(text, endSessionAlert, context) {
                    // The timer can finish after its activity is finishing or destroyed, and the
                    // dismiss is skipped then. Non-activity contexts always dismiss.
                    if (context !is Activity || !context.isDestroyed && !context.isFinishing) {
                        dismiss()
                    }
                }.start()
            }.also { timer ->
                setOnDismissListener {
                    // Stops ticks and the timed dismiss once the dialog closes by any path.
                    timer.cancel()
                }
            }
        }
    }
}

/**
 * Builds a configured [BottomSheetDialog] that will dismiss itself after [endSessionAlert] seconds.
 * It advises the user via a textual counter how much seconds are remaining before it closes.
 *
 * The dismiss behavior is common:
 *
 * * A timer that will close the dialog after [endSessionAlert] seconds.
 * * A dismiss listener will cancel the timer on dismiss action.
 *
 * The [onCancel] action is already set, specifically, so you shouldn't set it again.
 *
 * @param context `Context`
 * @param title [StringRes]`?`
 * @param description [StringRes]`?`
 * @param accessibilityDescription `CharSequence`?
 * @param endSessionAlert `Long`
 * @param dialogButtons [DialogButtons.MajorMinor]
 * @param onCancel `() -> Unit`
 * @return `BottomSheetDialog`
 */
fun simpleModalCountdownDialog(
    context: Context,
    @StringRes title: Int?,
    @StringRes description: Int?,
    accessibilityDescription: CharSequence?,
    endSessionAlert: Long,
    dialogButtons: DialogButtons.MajorMinor,
    onCancel: () -> Unit = {}
): BottomSheetDialog = simpleModalCountdownDialog(
    context,
    title?.let(context::getString),
    description?.let(context::getString),
    accessibilityDescription,
    endSessionAlert,
    dialogButtons,
    onCancel
)
