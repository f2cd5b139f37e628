package fr.lantabex.pulsar.sdk.utils.resourcefactory.string

import android.content.Context
import android.text.SpannableStringBuilder
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes

/**
 * The text of the factory.
 */
fun StringFactory.interpret(context: Context): String = asCharSequence(context).toString()

/**
 * The text of the factory, with the spans of a [SpannableTextResources].
 */
fun StringFactory.asCharSequence(context: Context): CharSequence = when (this) {
    is FromString -> text
    is FromResources -> context.getString(id, *args.resolve(context))
    is FromQuantityResources -> context.resources.getQuantityString(id, quantity, *args.resolve(context))
    is FromTemplate -> args.entries.fold(template) { text, (key, value) ->
        text.replace("{$key}", (value as? StringFactory)?.interpret(context) ?: value.toString())
    }
    is JoinedStrings -> parts.joinToString(separator) { it.asCharSequence(context) }
    is SpannableTextResources -> SpannableStringBuilder(
        if (args.isEmpty()) context.getText(text) else context.getString(text, *args.resolve(context))
    ).also { span(it, context) }
}

private fun List<Any?>.resolve(context: Context): Array<Any?> =
    map { (it as? StringFactory)?.interpret(context) ?: it }.toTypedArray()

/**
 * A string resource with its format arguments.
 */
fun stringFactoryOf(@StringRes id: Int, vararg args: Any?): StringFactory = FromResources(id, args.toList())

/**
 * A plural resource for [quantity] with its format arguments.
 */
fun Int.asPluralResource(quantity: Int, vararg args: Any): StringFactory =
    FromQuantityResources(this, quantity, args.toList())

/**
 * The text as it is.
 */
fun CharSequence.toStringFactory(): StringFactory = FromString(this)

fun emptyStringFactory(): StringFactory = FromString("")

fun StringFactory?.orEmpty(): StringFactory = this ?: emptyStringFactory()

/**
 * The factories joined with [separator].
 */
fun joinWithSeparator(separator: String, vararg parts: StringFactory): StringFactory =
    JoinedStrings(separator, parts.toList())
