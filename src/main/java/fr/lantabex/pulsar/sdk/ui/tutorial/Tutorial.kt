package fr.lantabex.pulsar.sdk.ui.tutorial

import android.os.Bundle
import fr.lantabex.pulsar.sdk.configuration.ConfigurationKey
import fr.lantabex.pulsar.sdk.configuration.PulsarConfiguration
import fr.lantabex.pulsar.sdk.configuration.isFeatureEnabled
import fr.lantabex.pulsar.sdk.domain.dao.UserDisplayFeaturesDao
import fr.lantabex.pulsar.sdk.ui.navigation.NavigationKey
import fr.lantabex.pulsar.sdk.ui.onboarding.Complete
import fr.lantabex.pulsar.sdk.ui.onboarding.DisplayableStep
import fr.lantabex.pulsar.sdk.ui.onboarding.FeatureOnboarding
import fr.lantabex.pulsar.sdk.utils.accessibility.AccessibilityManager
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject

/**
 * A tutorial: its steps shown one after the other, once per [version] for a user, while
 * [displayFeature] is on and no screen reader runs. [steps] emits the current step, then
 * [Complete] when the tutorial ends. The last step is the one [stepAt] gives again for the next
 * index.
 */
abstract class Tutorial<T : DisplayableStep>(
    private val userPrefs: UserDisplayFeaturesDao,
    private val conf: PulsarConfiguration,
    private val accessibilityManager: AccessibilityManager,
    private val version: Int,
    override val id: String,
    private val displayFeature: ConfigurationKey,
) : FeatureOnboarding {

    private var index = 0
    private var current: BehaviorSubject<Any>? = null

    private val displayedKey get() = "${id}_$version"

    abstract fun stepAt(index: Int): T

    override fun steps(): Observable<Any> = Observable.defer {
        if (!conf.isFeatureEnabled(displayFeature) || userPrefs.isFeatureDisplayed(displayedKey) ||
            accessibilityManager.isScreenReaderEnabled()
        ) {
            Observable.empty()
        } else {
            index = 0
            BehaviorSubject.createDefault<Any>(stepAt(0)).also { current = it }
        }
    }

    /** Shows the next step; false when the current one is the last. */
    fun goToNextStep(): Boolean {
        val next = stepAt(index + 1)
        if (next == stepAt(index)) return false
        index++
        current?.onNext(next)
        return true
    }

    fun goToPreviousStep() {
        if (index > 0) current?.onNext(stepAt(--index))
    }

    fun restart() {
        index = 0
        current?.onNext(stepAt(0))
    }

    /** Ends the tutorial for good, opening [navigationKey] with [args] when given. */
    fun end(navigationKey: NavigationKey?, args: Bundle?) {
        userPrefs.setFeatureDisplayed(displayedKey)
        current?.run {
            onNext(Complete(navigationKey, args))
            onComplete()
        }
        current = null
    }
}
