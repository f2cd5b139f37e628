package fr.lantabex.pulsar.appcommon.onboarding

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import fr.lantabex.pulsar.appcommon.ui.onboarding.applicationtutorial.TutorialStep
import fr.lantabex.pulsar.appcommon.ui.onboarding.v2.TutorialStepViewModel
import fr.lantabex.pulsar.login.configuration.LoginFeatures
import fr.lantabex.pulsar.sdk.configuration.ModuleConfiguration
import fr.lantabex.pulsar.sdk.configuration.PulsarConfiguration
import fr.lantabex.pulsar.sdk.ui.tutorial.Tutorial
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.emptyStringFactory
import io.reactivex.rxjava3.observers.TestObserver
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.module.dsl.viewModel
import org.koin.core.qualifier.Qualifier
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** A tutorial of [step] alone, shown while [enabled] is its feature's value. */
fun oneStepTutorial(step: TutorialStep, enabled: Boolean = true) = object : Tutorial<TutorialStep>(
    GlobalContext.get().get(),
    PulsarConfiguration(listOf(ModuleConfiguration("login", emptyStringFactory(), mapOf(LoginFeatures.TUTORIAL_APPLICATION to enabled)))),
    GlobalContext.get().get(),
    1,
    "ONE_STEP_TEST",
    LoginFeatures.TUTORIAL_APPLICATION,
) {
    override fun stepAt(index: Int): TutorialStep = step
}

/** Moves the clock on frame by frame for [ms]. */
fun idle(ms: Long = 0) = repeat((ms / 16 + 1).toInt()) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
}

/** Shows [step] alone in a tutorial; returns its steps, activity and the step's view model. */
fun showAlone(
    step: TutorialStep,
    qualifier: Qualifier,
    substeps: Array<out Enum<*>>,
): Triple<TestObserver<Any>, FragmentActivity, TutorialStepViewModel> {
    val tutorial = oneStepTutorial(step)
    lateinit var viewModel: TutorialStepViewModel
    loadKoinModules(module {
        viewModel(qualifier) {
            TutorialStepViewModel(tutorial, substeps, get(), get(), null, null).also { viewModel = it }
        }
    })
    val steps = tutorial.steps().test()
    val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    activity.supportFragmentManager.beginTransaction().add(android.R.id.content, step.fragment).commitNow()
    idle()
    return Triple(steps, activity, viewModel)
}
