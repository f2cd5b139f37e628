/*
 * Fetches the interstitial through riaApi and turns each response into an InterstitialEntity
 * through its DTO constructor.
 */
package fr.lantabex.pulsar.profilesdk.domain.repository

import fr.lantabex.pulsar.comm.ria.services.ProfileRiaApi
import fr.lantabex.pulsar.profilesdk.domain.model.InterstitialEntity
import io.reactivex.rxjava3.core.Single

class ProfileBapiRepository(
    private val riaApi: ProfileRiaApi
) {

    fun getInterstitial(): Single<InterstitialEntity> = riaApi.getInterstitial().map(::InterstitialEntity)
}
