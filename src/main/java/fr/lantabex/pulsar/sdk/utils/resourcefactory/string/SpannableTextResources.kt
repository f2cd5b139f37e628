package fr.lantabex.pulsar.sdk.utils.resourcefactory.string

import android.content.Context
import android.text.Spannable
import androidx.annotation.StringRes

/**
 * Specific [StringFactory] implementation designed to extract spannable text with formated arguments in a safe context.
 */
data class SpannableTextResources(
    @StringRes val text: Int,
    val args: List<Any> = emptyList(),
    val span: (spannable: Spannable, context: Context) -> Unit = { _, _ -> }
) : StringFactory() {

    // Accepts nested StringFactory arguments as an array and stores them as a list, so they become
    // ordinary format arguments.
    constructor(
        @StringRes text: Int,
        args: Array<StringFactory>,
        span: (spannable: Spannable, context: Context) -> Unit = { _, _ -> }
    ) : this(text, args.toList(), span)
}
