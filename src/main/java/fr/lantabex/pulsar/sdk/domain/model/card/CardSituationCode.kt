/*
 * Turns card situation codes received as strings into enum constants, with UNKNOWN as the
 * fallback.
 */
package fr.lantabex.pulsar.sdk.domain.model.card

public enum class CardSituationCode(public val code: String) {
    IN_ALERT("10"),
    LIMITED("20"),
    LOCKED("30"),
    EXTENDED("40"),
    BLOCKED_RENEW("50"),
    UNKNOWN("UNKNOWN");

    public companion object {
        /**
         * A null or unmatched code such as "99" gives UNKNOWN, and so does the literal "UNKNOWN".
         */
        public fun fromCode(code: String?): CardSituationCode =
            CardSituationCode.entries.firstOrNull { it.code == code } ?: CardSituationCode.UNKNOWN
    }
}
