package fr.lantabex.pulsar.profilesdk.ui.interstitial

import fr.lantabex.pulsar.sdk.ui.mvi.MviFragment

/**
 * Base of the interstitials the user can't leave with back: they close through their own actions,
 * which hand over to the interstitial manager.
 */
abstract class InterstitialMandatoryMvi : MviFragment() {

    override fun onBackPressed(): Boolean = true
}
