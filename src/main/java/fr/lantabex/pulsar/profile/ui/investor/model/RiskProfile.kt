/*
 * Lists the risk profiles, from R1 to R4 plus a refusal entry, each with a code and string
 * resources for label and description. Its entries, in declaration order, become the profiles list
 * of RISK_QUESTIONNAIRE.
 */
package fr.lantabex.pulsar.profile.ui.investor.model

import androidx.annotation.StringRes
import fr.lantabex.pulsar.profilesdk.R

internal enum class RiskProfile(
    override val code: String,
    @StringRes override val label: Int,
    @StringRes override val description: Int
) : Profile {
    PRUDENT(
        code = "R1",
        label = R.string.profileUiManager_riskPrudent,
        description = R.string.profileUiManager_riskPrudentDescription
    ),
    BALANCED(
        code = "R2",
        label = R.string.profileUiManager_riskBalanced,
        description = R.string.profileUiManager_riskBalancedDescription
    ),
    DYNAMIC(
        code = "R3",
        label = R.string.profileUiManager_riskDynamic,
        description = R.string.profileUiManager_riskDynamicDescription
    ),
    OFFENSIVE(
        code = "R4",
        label = R.string.profileUiManager_riskOffensive,
        description = R.string.profileUiManager_riskOffensiveDescription
    ),

    /**
     * Coded R0 yet declared last, so it follows OFFENSIVE in entries; its label resource is the
     * same as CompetenceProfile.REFUSE_TO_ANSWER, while its description is specific to risk.
     */
    REFUSE_TO_ANSWER(
        code = "R0",
        label = R.string.profileUiManager_refusToAnswer,
        description = R.string.profileUiManager_refusToAnswerRiskDescription
    )
}
