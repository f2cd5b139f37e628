/*
 * Maps a code string to a usage type; a null or unknown code becomes PRIVATE.
 */
package fr.lantabex.pulsar.cards.domain.model.card

enum class CardUsageType(val code: String) {
    PRIVATE("0"),
    PRO("1");

    companion object {
        fun fromCode(code: String?): CardUsageType = entries.find { it.code == code } ?: PRIVATE
    }
}
