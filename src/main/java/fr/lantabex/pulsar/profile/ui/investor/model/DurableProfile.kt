/*
 * Lists the sustainable finance profiles, each with a code and label and description string
 * resources. Its entries, in declaration order, form the profiles list of
 * DURABLE_FINANCIAL_QUESTIONNAIRE.
 */
package fr.lantabex.pulsar.profile.ui.investor.model

import androidx.annotation.StringRes
import fr.lantabex.pulsar.profilesdk.R

internal enum class DurableProfile(
    override val code: String,
    @StringRes override val label: Int,
    @StringRes override val description: Int
) : Profile {
    /**
     * Unlike the other two profile enums, this set has no refusal entry, and code D0 is a regular
     * choice declared first.
     */
    NO_PREFERENCE(
        code = "D0",
        label = R.string.profileUiManager_durableNoPreference,
        description = R.string.profileUiManager_durableNoPreferenceDescription
    ),
    AWARE(
        code = "D1",
        label = R.string.profileUiManager_durableAware,
        description = R.string.profileUiManager_durableAwareDescription
    ),
    INVOLVED(
        code = "D2",
        label = R.string.profileUiManager_durableInvolved,
        description = R.string.profileUiManager_durableInvolvedDescription
    )
}
