/*
 * Investor-profile item of the user profile adapter, with a title string resource and
 * survey-update flag.
 */
package fr.lantabex.pulsar.profilesdk.ui.main.adapters

import androidx.annotation.StringRes
import fr.lantabex.pulsar.profilesdk.R

data class InvestorProfileEntry(
    @StringRes val title: Int = R.string.M1,
    val shouldUpdateSurvey: Boolean
) : UserProfileEntry
