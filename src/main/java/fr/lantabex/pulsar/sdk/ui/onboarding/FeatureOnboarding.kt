package fr.lantabex.pulsar.sdk.ui.onboarding

import io.reactivex.rxjava3.core.Observable

/**
 * The onboarding of a feature: the steps it shows, then [Complete] or the end of the stream.
 */
interface FeatureOnboarding {
    val id: String

    fun steps(): Observable<Any>
}
