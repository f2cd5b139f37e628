/*
 * Maps an action type code to its entry: "1" gives REPLY, and unlisted codes give null.
 */
package fr.lantabex.pulsar.assistance.domain.model

internal enum class ActionType(val code: String) {
    FEATURE_LINK(code = "0"),
    REPLY(code = "1");

    companion object {
        fun findByCode(code: String?): ActionType? = entries.firstOrNull { it.code == code }
    }
}
