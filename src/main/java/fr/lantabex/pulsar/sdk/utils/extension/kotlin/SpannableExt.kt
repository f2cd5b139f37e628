/*
 * Turns Annotation spans from string resources into formatting, text replacements and tap handlers
 * on spannable text. Each apply helper scans the builder's Annotation spans for one marker value
 * and lays a matching span over the same range, returning the builder so calls chain. The argument
 * helpers edit text in place, which shifts later offsets, so span positions are read again right
 * before each edit. The click helpers wrap a callback in a ClickableSpan.
 */
package fr.lantabex.pulsar.sdk.utils.extension.kotlin

import android.content.Context
import android.graphics.Typeface
import android.text.Annotation
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ClickableSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.text.style.SuperscriptSpan
import android.text.style.UnderlineSpan
import android.view.View

import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.StringFactory
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.interpret

fun SpannableStringBuilder.applyUnderline(): SpannableStringBuilder {
    // Only the annotation value is matched and the key is ignored; the annotation stays under the
    // new span, and exclusive edges keep text inserted at either end unstyled.
    getSpans(0, length, Annotation::class.java)?.filter { span -> span.value == "underline_span" }
        ?.forEach { span ->
            setSpan(
                UnderlineSpan(),
                getSpanStart(span),
                getSpanEnd(span),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    return this
}

fun SpannableStringBuilder.applyItalic(): SpannableStringBuilder {
    // Same scan as applyUnderline, laying an italic StyleSpan instead.
    getSpans(0, length, Annotation::class.java)?.filter { span -> span.value == "italic_span" }
        ?.forEach { span ->
            setSpan(
                StyleSpan(Typeface.ITALIC),
                getSpanStart(span),
                getSpanEnd(span),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    return this
}

fun SpannableStringBuilder.applyBoldItalic(): SpannableStringBuilder {
    getSpans(0, length, Annotation::class.java)?.filter { span -> span.value == "bold_italic_span" }
        ?.forEach { span ->
            setSpan(
                StyleSpan(Typeface.BOLD_ITALIC),
                getSpanStart(span),
                getSpanEnd(span),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    return this
}
fun SpannableStringBuilder.applyBold(): SpannableStringBuilder {
    getSpans(0, length, Annotation::class.java)?.filter { span -> span.value == "bold_span" }
        ?.forEach { span ->
            setSpan(
                StyleSpan(Typeface.BOLD),
                getSpanStart(span),
                getSpanEnd(span),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    return this
}

// Each "replace" annotation takes the argument at its position.
fun SpannableStringBuilder.replaceArgAnnotations(
    context: Context,
    vararg args: StringFactory
): SpannableStringBuilder {
    // Needs at least as many args as "replace" annotations, since a missing index throws.
    getSpans(0, length, Annotation::class.java)?.filter { span -> span.value == "replace" }
        ?.forEachIndexed { currentIndex, span ->
            val index = if (span.key == "arg") {
                span.value.toIntOrNull() ?: currentIndex
            } else {
                currentIndex
            }

            // Each replacement resizes the text, so this span's start and end are read only now,
            // after earlier replacements have moved it.
            replace(getSpanStart(span), getSpanEnd(span), args[index].interpret(context))
        }
    return this
}

/**
 * The range is raised and drawn at 70% of the surrounding size, so an exponent sits small above
 * the line.
 */
fun Spannable.applySuperscript(start: Int, end: Int): Spannable {
    setSpan(SuperscriptSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    setSpan(RelativeSizeSpan(0.7f), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    return this
}

fun SpannableStringBuilder.applyExponentSpans(): SpannableStringBuilder {
    // Every exponent_span annotation range goes through applySuperscript.
    getSpans(0, length, Annotation::class.java)?.filter { span ->
        span.value == "exponent_span"
    }?.forEach { span ->
        applySuperscript(getSpanStart(span), getSpanEnd(span))
    }
    return this
}

/**
 * Copies the resource text into a builder so its annotations can be edited, leaving the given
 * SpannedString unchanged.
 */
fun formatClickableText(text: SpannedString, arguments: Array<String>, onClick: () -> Unit): CharSequence {
    return SpannableStringBuilder(text).formatClickableArguments(*arguments, onClick = onClick)
}

fun SpannableStringBuilder.formatClickableArguments(vararg arguments: String, onClick: () -> Unit): SpannableStringBuilder {
    // Only the first clickable_span annotation gets the handler; without one, placeholders stay
    // unreplaced and the text comes back as is.
    getSpans(0, length, Annotation::class.java)
            ?.find { annotation -> annotation.value == "clickable_span" }
            ?.let { spanAnnotation ->
                setSpan(
                    makeClickableSpan(onClick),
                    getSpanStart(spanAnnotation),
                    getSpanEnd(spanAnnotation),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                // Only the first occurrence of each positional placeholder is replaced.
                arguments.forEachIndexed { index, argument ->
                    val placeHolder = "%${index + 1}\$s"
                    // Placeholders count from 1: with arguments ("terms"), "See %1$s" becomes "See
                    // terms".
                    val searchIndex = indexOf(placeHolder)
                    if (searchIndex > -1) {
                        replace(searchIndex, searchIndex + placeHolder.length, argument)
                    }
                }
            }
    return this
}

/**
 * The span covers 0 to the current length, so text appended later falls outside it.
 */
fun Spannable.makeSpanClickable(onClick: () -> Unit): Spannable {
    setSpan(
        makeClickableSpan(onClick),
        0,
        length,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    return this
}

/**
 * A new ClickableSpan per call, which ignores the tapped view and keeps the default link styling.
 */
fun makeClickableSpan(onClick: () -> Unit): ClickableSpan {
    return object : ClickableSpan() {
        override fun onClick(widget: View) {
            onClick()
        }
    }
}
