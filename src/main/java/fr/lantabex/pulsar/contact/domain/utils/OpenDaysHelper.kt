package fr.lantabex.pulsar.contact.domain.utils

/**
 * Reads hour ranges written "09:00-12:00" and times written "09:00" (or "9h00").
 */
object OpenDaysHelper {

    /** The start of a range, null when the text is no range (e.g. "CLOSED"). */
    fun startTime(range: String): String? = bounds(range)?.first

    /** The end of a range, null when the text is no range. */
    fun endTime(range: String): String? = bounds(range)?.second

    /** The whole hour of a time, null when unreadable. */
    fun parseHour(time: String): Int? = time.trim().split(':', 'h').first().toIntOrNull()

    private fun bounds(range: String): Pair<String, String>? =
        range.split('-').map { it.trim() }.takeIf { it.size == 2 && it.none(String::isEmpty) }
            ?.let { it[0] to it[1] }
}
