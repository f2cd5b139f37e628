/*
 * Adds a Material radio button to a RadioGroup with a label, an initial checked state and a right
 * margin, and forwards each checked change to the caller.
 */
package fr.lantabex.pulsar.cards.ui.utils

import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import androidx.annotation.StringRes
import com.google.android.material.radiobutton.MaterialRadioButton

internal fun RadioGroup.addRadioButton(
    @StringRes label: Int,
    rightMargin: Int,
    isChecked: Boolean,
    onCheckedChange: (isChecked: Boolean) -> Unit
) {
    MaterialRadioButton(context).apply {
        setText(label)
        this.isChecked = isChecked
        // A generated id lets the RadioGroup track this button when it keeps one button checked.
        id = View.generateViewId()
        setOnCheckedChangeListener { _, isChecked -> onCheckedChange(isChecked) }
    }.also {
        addView(it)
        // The layout params exist only after addView. The margin is set on them, then they are
        // reassigned so the change takes effect.
        val radioButtonParams = (it.layoutParams as ViewGroup.MarginLayoutParams)
        radioButtonParams.rightMargin = rightMargin
        it.layoutParams = radioButtonParams
    }
}
