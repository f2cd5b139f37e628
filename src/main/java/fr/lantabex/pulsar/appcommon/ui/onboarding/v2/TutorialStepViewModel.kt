/*
 * Drives one tutorial screen whose sub-steps are the entries of values, pushed through currentStep
 * and emitted as Substeps state on the main thread once start() subscribes. Moving past the last
 * sub-step asks the tutorial for its next step, and ends the tutorial with navigationKey and args
 * when there is none. Each navigation action first sends a ResetAnimation effect inside execute.
 */
package fr.lantabex.pulsar.appcommon.ui.onboarding.v2

import android.os.Bundle
import fr.lantabex.pulsar.sdk.ui.mvi.BaseViewModel
import fr.lantabex.pulsar.sdk.ui.mvi.DispatcherProvider
import fr.lantabex.pulsar.sdk.ui.mvi.State
import fr.lantabex.pulsar.sdk.ui.mvi.Empty
import fr.lantabex.pulsar.sdk.ui.navigation.NavigationKey
import fr.lantabex.pulsar.sdk.ui.tutorial.Tutorial
import fr.lantabex.pulsar.sdk.utils.extension.kotlin.orZero
import fr.lantabex.pulsar.sdk.utils.scheduler.SchedulerProvider
import io.reactivex.rxjava3.subjects.BehaviorSubject
import timber.log.Timber

class TutorialStepViewModel(
    private val tutorial: Tutorial<*>,
    private val values: Array<out Enum<*>>,
    private val schedulers: SchedulerProvider,
    dispatcherProvider: DispatcherProvider,
    private val navigationKey: NavigationKey?,
    private val args: Bundle?,
) : BaseViewModel<State, TutorialStepViewEffect>(dispatcherProvider, Empty) {

    companion object

    val currentStep: BehaviorSubject<Enum<*>> = BehaviorSubject.create<Enum<*>>()
        .also {
            // Seeds the first sub-step; an empty values array throws here at construction.
            it.onNext(values[0])
        }

    /**
     * Ends with null key and args when aborting, otherwise with those given at construction.
     */
    private fun finish(abort: Boolean) {
        execute {
            sendEffect(TutorialStepViewEffect.ResetAnimation)
            tutorial.end(
                if (abort) null else navigationKey,
                if (abort) null else args,
            )
        }
    }

    fun abort() = finish(true)

    fun complete() = finish(false)

    fun goToNextStep() {
        execute {
            sendEffect(TutorialStepViewEffect.ResetAnimation)
            // Ends the tutorial when there is no further step to move to
            if (!tutorial.goToNextStep()) {
                tutorial.end(navigationKey, args)
            }
        }
    }

    fun goToPreviousStep() {
        execute {
            sendEffect(TutorialStepViewEffect.ResetAnimation)
            tutorial.goToPreviousStep()
        }
    }

    fun onRestart() {
        execute {
            sendEffect(TutorialStepViewEffect.ResetAnimation)
            tutorial.restart()
        }
    }

    fun start() {
        currentStep
            .observeOn(schedulers.mainThread2())
            .subscribe { subSteps ->
                execute {
                    // Errors from emitting state are logged at debug level rather than rethrown.
                    try {
                        emitState(
                            TutorialStepViewState.Substeps(subSteps)
                        )
                    } catch (t: Throwable) {
                        Timber.d(t, "Error while updating tutorial state")
                    }
                }
            }
    }

    fun subStepCompleted() {
        execute {
            sendEffect(TutorialStepViewEffect.ResetAnimation)
        }

        // The index comes from the enum ordinal, so it matches the position in values only when
        // values lists constants in declaration order. With three values and ordinal 1, nextIndex
        // is 2 and the third is emitted; at ordinal 2, nextIndex 3 reaches size and the tutorial
        // step advances.
        val nextIndex = currentStep.value?.ordinal.orZero() + 1
        if (nextIndex < values.size) {
            currentStep.onNext(values[nextIndex])
        } else if (!tutorial.goToNextStep()) {
            tutorial.end(navigationKey, args)
        }
    }
}
