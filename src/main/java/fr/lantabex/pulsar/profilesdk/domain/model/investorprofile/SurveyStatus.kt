/*
 * Lists the questionnaire statuses with their two-digit codes, and findByCode maps a raw code back
 * to its constant.
 */
package fr.lantabex.pulsar.profilesdk.domain.model.investorprofile

enum class SurveyStatus(val code: String) {
    NOT_SPECIFIED("00"),
    TO_SIGN("01"),
    UNSIGNED("02"),
    VALIDATED("03"),
    OBSOLETE_QUESTIONNAIRE("04"),
    INVALID("05"),
    LEGAL_STATUS_CHANGE("06");

    companion object {
        /**
         * A null or unknown code returns null.
         */
        fun findByCode(code: String?): SurveyStatus? {
            return entries.firstOrNull { it.code == code }
        }
    }
}
