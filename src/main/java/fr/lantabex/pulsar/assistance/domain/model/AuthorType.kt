/*
 * Maps an activity author code to its entry: "0" is USER, "1" is ASSISTANT, and others give null.
 */
package fr.lantabex.pulsar.assistance.domain.model

internal enum class AuthorType(val code: String) {
    USER(code = "0"),
    ASSISTANT(code = "1");

    companion object {
        fun findByCode(code: String?): AuthorType? = entries.firstOrNull { it.code == code }
    }
}
