/*
 * Returns the first run of 4 to 8 digits in the text, or an empty string if there is none; "code
 * 123456789" gives "12345678".
 */
package fr.lantabex.pulsar.sdk.ui.sms

import java.util.regex.Pattern

internal fun String.extractCode(): String {
    val p = Pattern.compile("\\d{4,8}")
    val m = p.matcher(this)
    return if (m.find()) m.group() else ""
}
