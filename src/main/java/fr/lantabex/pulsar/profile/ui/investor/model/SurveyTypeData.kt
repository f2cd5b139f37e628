/*
 * Describes the three questionnaires: a status code, an illustration drawable, string resources
 * for index number, title, detail subtitle and an optional footnote, and the profiles the survey
 * can produce. Each profiles list is the entries of the matching profile enum, in declaration
 * order. SurveyCardAdapter reads the illustration, index number and title. fromCode turns a status
 * code into an entry.
 */
package fr.lantabex.pulsar.profile.ui.investor.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import fr.lantabex.pulsar.profilesdk.R

internal enum class SurveyTypeData(
    val code: String,
    @DrawableRes val illustration: Int,
    @StringRes val indexNumber: Int,
    @StringRes val title: Int,
    @StringRes val detailSubtitle: Int,
    @StringRes val footnote: Int?,
    val profiles: List<Profile>
) {
    /**
     * This is the only questionnaire without a footnote, so readers of footnote must handle null.
     */
    FINANCIAL_COMPETENCE_QUESTIONNAIRE(
        code = "QCF",
        illustration = R.drawable.ic_survey_type_1,
        indexNumber = R.string.profileUiManager_financialCompetenceIndexNumber,
        title = R.string.profileUiManager_financialCompetenceTitle,
        detailSubtitle = R.string.profileUiManager_financialCompetenceDetailSubtitle,
        footnote = null,
        profiles = CompetenceProfile.entries
    ),

    RISK_QUESTIONNAIRE(
        code = "QR",
        illustration = R.drawable.ic_survey_type_2,
        indexNumber = R.string.profileUiManager_riskIndexNumber,
        title = R.string.profileUiManager_riskTitle,
        detailSubtitle = R.string.profileUiManager_riskDetailSubtitle,
        footnote = R.string.profileUiManager_riskFootnote,
        profiles = RiskProfile.entries
    ),

    DURABLE_FINANCIAL_QUESTIONNAIRE(
        code = "QFD",
        illustration = R.drawable.ic_survey_type_3,
        indexNumber = R.string.profileUiManager_financeDurableIndexNumber,
        title = R.string.profileUiManager_financeDurableTitle,
        detailSubtitle = R.string.profileUiManager_financeDurableDetailSubtitle,
        footnote = R.string.profileUiManager_financeDurableFootnote,
        profiles = DurableProfile.entries
    );

    companion object {
        // Unknown codes fall back to the financial competence questionnaire
        internal fun fromCode(surveyStatusCode: String): SurveyTypeData {
            // Compares codes exactly, so "QR" gives RISK_QUESTIONNAIRE, while "qr" or "XYZ" match
            // nothing and fall back; the three codes differ, so at most one entry matches.
            return entries.firstOrNull {
                it.code == surveyStatusCode
            } ?: FINANCIAL_COMPETENCE_QUESTIONNAIRE
        }
    }
}
