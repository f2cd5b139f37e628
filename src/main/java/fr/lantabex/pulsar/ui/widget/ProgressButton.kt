package fr.lantabex.pulsar.ui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.StringRes
import com.google.android.material.button.MaterialButton

/**
 * A button that runs an action: [startLoading] disables it while the action runs, [stopLoading]
 * enables it again with the text telling how it ended.
 */
class ProgressButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : MaterialButton(context, attrs) {

    fun startLoading() {
        isEnabled = false
    }

    fun stopLoading(@StringRes text: Int) {
        isEnabled = true
        setText(text)
    }
}
