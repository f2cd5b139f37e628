/*
 * Maps an anchor mode code to its entry; "0" is SEARCH even though it is declared second.
 */
package fr.lantabex.pulsar.assistance.domain.model

internal enum class Mode(val code: String) {
    ASSISTANCE(code = "1"),
    SEARCH(code = "0");

    companion object {
        fun findByCode(code: String?): Mode? = entries.firstOrNull { it.code == code }
    }
}
