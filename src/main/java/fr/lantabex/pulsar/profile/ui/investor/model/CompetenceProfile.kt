/*
 * Lists the financial competence profiles a user can receive, each with a code and string
 * resources for its label and description. Its entries, in declaration order, become the profiles
 * list of FINANCIAL_COMPETENCE_QUESTIONNAIRE in SurveyTypeData.
 */
package fr.lantabex.pulsar.profile.ui.investor.model

import androidx.annotation.StringRes
import fr.lantabex.pulsar.profilesdk.R

internal enum class CompetenceProfile(
    override val code: String,
    @StringRes override val label: Int,
    @StringRes override val description: Int
) : Profile {
    BEGINNER(
        code = "C1",
        label = R.string.profileUiManager_competenceBeginner,
        description = R.string.profileUiManager_competenceBeginnerDescription
    ),
    INITIATED(
        code = "C2",
        label = R.string.profileUiManager_competenceInitiated,
        description = R.string.profileUiManager_competenceInitiatedDescription
    ),
    CONFIRMED(
        code = "C3",
        label = R.string.profileUiManager_competenceConfirmed,
        description = R.string.profileUiManager_competenceConfirmedDescription
    ),
    EXPERT(
        code = "C4",
        label = R.string.profileUiManager_competenceExpert,
        description = R.string.profileUiManager_competenceExpertDescription
    ),

    /**
     * Declared last but coded C0, so entries order runs C1 to C4 and then C0; it shares its label
     * with RiskProfile's refusal entry but has its own description.
     */
    REFUSE_TO_ANSWER(
        code = "C0",
        label = R.string.profileUiManager_refusToAnswer,
        description = R.string.profileUiManager_refusToAnswerCompetenceDescription
    )
}
