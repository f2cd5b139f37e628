package fr.lantabex.pulsar.sdk.utils.extension.kotlin

import android.text.Html
import android.text.Spanned
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

fun String.toHtmlSpanned(): Spanned {
    // Legacy mode separates block elements such as paragraphs with blank lines.
    return Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY)
}

/**
 * The text with its first letter in upper case: "janvier 2024" gives "Janvier 2024".
 */
fun String.capitalizeFirstLetter(): String = replaceFirstChar { it.titlecase(Locale.FRANCE) }

/**
 * The amount typed in French ("12,50" or "12.50"), or null when it is none.
 */
fun String?.toAmountOrNull(): Double? = this?.replace(" ", "")?.replace(',', '.')?.toDoubleOrNull()

/** This ISO date ("2024-03-01", time part ignored) as a date, or null when it is not one. */
fun String.toDate(): Date? = try {
    SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(this)
} catch (e: ParseException) {
    null
}
