/*
 * Effects for the profile update screen: closing it, or opening surveys at a given URL.
 */
package fr.lantabex.pulsar.profilesdk.ui.investorprofile.update

import fr.lantabex.pulsar.sdk.ui.mvi.Effect

interface ProfileUpdateEffect : Effect {
    data object Close : ProfileUpdateEffect
    @JvmInline
    value class OpenSurveys(val url: String) : ProfileUpdateEffect
}
