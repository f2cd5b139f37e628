/*
 * Decides whether the card onboarding step is shown, and drives that step through a single
 * Observable. Subscribing to steps() stores the emitter and then either emits CardOnboardingStep
 * or completes at once. completeEmitter and navigateToManageCards later finish or redirect that
 * same stream. Both therefore need steps() to have been subscribed first.
 */
package fr.lantabex.pulsar.cards.domain.onboarding.steps

import fr.lantabex.pulsar.cards.configuration.CardFeatures
import fr.lantabex.pulsar.sdk.configuration.ConfigurationKey
import fr.lantabex.pulsar.sdk.configuration.PulsarConfiguration
import fr.lantabex.pulsar.sdk.configuration.isFeatureEnabled
import fr.lantabex.pulsar.sdk.domain.dao.UserDisplayFeaturesDao
import fr.lantabex.pulsar.sdk.ui.navigation.NavigationKey
import fr.lantabex.pulsar.sdk.ui.onboarding.Complete
import fr.lantabex.pulsar.sdk.ui.onboarding.FeatureOnboarding

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter

class CardOnBoarding(
    private val configuration: PulsarConfiguration,
    private val userDisplayFeaturesDao: UserDisplayFeaturesDao,
) : FeatureOnboarding {

    /**
     * Only steps() sets this. Reading it before any subscription throws, because the property is
     * lateinit.
     */
    private lateinit var emitter: ObservableEmitter<Any>
    val featureKey: ConfigurationKey
        get() = CardFeatures.CARD_FEATURE_AUTOPROMOTION

    override val id: String = "ONBOARDING_CARDS"

    /**
     * Each subscription replaces the stored emitter, so the later calls target the most recent
     * subscriber.
     */
    override fun steps() = Observable.create<Any> {
        emitter = it
        val step = resolveStep()
        if (step != null) {
            emitter.onNext(step)
        } else {
            emitter.onComplete()
        }
    }

    // The step is shown only when the feature is enabled and the onboarding was not displayed yet
    private fun resolveStep(): CardOnboardingStep? =
        CardOnboardingStep.takeIf {
            configuration.isFeatureEnabled(featureKey)
                    && !userDisplayFeaturesDao.isFeatureDisplayed("CARD_ONBOARDING_DISPLAYED")
        }

    fun completeEmitter() {
        // The check avoids signalling a stream that its subscriber has already disposed.
        if (!emitter.isDisposed()) emitter.onComplete()
    }

    fun navigateToManageCards() {
        // Emits a Complete value carrying the manage-cards key. The stream stays open.
        if (!emitter.isDisposed()) emitter.onNext(
            Complete(NavigationKey.CARDS_MANAGE)
        )
    }

    companion object
}
