/*
 * Maps the three questionnaire kinds to their backend codes; findByCode does a case-sensitive
 * exact match and returns null for null or unknown codes.
 */
package fr.lantabex.pulsar.profilesdk.domain.model.investorprofile

enum class SurveyType(val code: String) {
    FINANCIAL_COMPETENCE_QUESTIONNAIRE("QCF"),
    RISK_QUESTIONNAIRE("QR"),
    DURABLE_FINANCIAL_QUESTIONNAIRE("QFD");

    companion object {
        fun findByCode(code: String?): SurveyType? {
            return entries.firstOrNull { it.code == code }
        }
    }
}
