/*
 * Maps an activity format code from "0" to "3" to its entry; findByCode returns null for any other
 * code.
 */
package fr.lantabex.pulsar.assistance.domain.model

internal enum class ActivityFormatType(val code: String) {
    DEFAULT(code = "0"),
    SATISFACTION(code = "1"),
    AI_DISCLAIMER(code = "2"),
    LINKED_ARTICLES(code = "3");

    companion object {
        fun findByCode(code: String?): ActivityFormatType? = entries.firstOrNull { it.code == code }
    }
}
