/*
 * Profile update screen state: either Loading, or Content holding a title and a description as
 * StringFactory values.
 */
package fr.lantabex.pulsar.profilesdk.ui.investorprofile.update

import fr.lantabex.pulsar.sdk.ui.mvi.State
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.StringFactory

interface ProfileUpdateState : State {
    data object Loading : ProfileUpdateState
    data class Content(val title: StringFactory, val description: StringFactory) : ProfileUpdateState
}
