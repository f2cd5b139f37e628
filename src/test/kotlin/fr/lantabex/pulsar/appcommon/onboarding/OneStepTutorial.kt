/*
 * Builds a one-step tutorial and hosts its fragment in a bare FragmentActivity, with the view
 * model bound through Koin. The tests drive it by moving the main looper's clock and by touching
 * the overlay. All of it needs a started Koin context, since the tutorial reads from it and
 * showAlone loads into it. swipeLeft and targetLookedUpAgain call idle themselves, so they move
 * the clock too.
 */
package fr.lantabex.pulsar.appcommon.onboarding

import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.FragmentActivity
import fr.lantabex.pulsar.R
import fr.lantabex.pulsar.appcommon.ui.onboarding.applicationtutorial.TutorialStep
import fr.lantabex.pulsar.appcommon.ui.onboarding.v2.TutorialStepViewModel
import fr.lantabex.pulsar.appcommon.ui.onboarding.v2.base.BaseTutorialStepV2Fragment
import fr.lantabex.pulsar.appcommon.ui.onboarding.v2.base.BaseTutorialTemplateV2
import fr.lantabex.pulsar.login.configuration.LoginFeatures
import fr.lantabex.pulsar.sdk.configuration.ModuleConfiguration
import fr.lantabex.pulsar.sdk.configuration.PulsarConfiguration
import fr.lantabex.pulsar.sdk.ui.promotionalinterstitial.TutorialOverlay
import fr.lantabex.pulsar.sdk.ui.tutorial.Tutorial
import fr.lantabex.pulsar.sdk.ui.utils.highlighters.RectangularFocus
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.emptyStringFactory
import io.reactivex.rxjava3.observers.TestObserver
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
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
    // Any index gives [step], so the tutorial only ever shows this one.
    override fun stepAt(index: Int): TutorialStep = step
}

/** Moves the clock on frame by frame for [ms]. */
fun idle(ms: Long = 0) = repeat((ms / 16 + 1).toInt()) {
    // Each pass advances 16 ms, one frame, and the count rounds down then adds one: idle(600) runs
    // 38 frames (608 ms), idle(4_500) runs 282 (4 512 ms), and idle() runs one.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
}

/** Shows [step] alone in a tutorial; returns its steps, activity and the step's view model. */
fun showAlone(
    step: TutorialStep,
    qualifier: Qualifier,
    substeps: Array<out Enum<*>>,
): Triple<TestObserver<Any>, FragmentActivity, TutorialStepViewModel> {
    val tutorial = oneStepTutorial(step)
    // This is set only when Koin builds the view model, once the fragment resolves [qualifier]; if
    // nothing has resolved it by the return, reading it throws.
    lateinit var viewModel: TutorialStepViewModel
    // The module is loaded before the fragment is added, so the fragment's lookup by [qualifier]
    // finds this definition.
    loadKoinModules(module {
        viewModel(qualifier) {
            TutorialStepViewModel(tutorial, substeps, get(), get(), null, null).also { viewModel = it }
        }
    })
    // Subscribing before the fragment is shown means the first emitted step is recorded.
    val steps = tutorial.steps().test()
    val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    activity.supportFragmentManager.beginTransaction().add(android.R.id.content, step.fragment).commitNow()
    idle()
    return Triple(steps, activity, viewModel)
}

/** A left swipe (or, with [tap], a tap) over the tutorial's overlay. */
fun swipeLeft(activity: FragmentActivity, tap: Boolean = false) {
    val overlay = activity.findViewById<View>(R.id.j0)
    val t = SystemClock.uptimeMillis()
    fun event(action: Int, dt: Long, x: Float) = MotionEvent.obtain(t, t + dt, action, x, 500f, 0)
    overlay.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, 0, 600f))
    // The moves take x from 600 down to 200 by 100 every 10 ms. A tap sends none, so down and up
    // land at the same point.
    if (!tap) (1..4).forEach { overlay.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, it * 10L, 600f - it * 100f)) }
    overlay.dispatchTouchEvent(event(MotionEvent.ACTION_UP, 50, if (tap) 600f else 150f))
    idle()
}

/** Asserts the tutorial's overlay cuts [target] out of its dim, where the screen shows it. */
fun assertHighlighted(activity: FragmentActivity, target: View) {
    val focus = (activity.findViewById<View>(R.id.l).parent as TutorialOverlay).highlighter as RectangularFocus
    val shown = Rect().also { target.getGlobalVisibleRect(it) }
    // Only the horizontal centre and the top and bottom edges are compared, so the focus may be
    // wider or narrower than the target.
    assertEquals(listOf(shown.exactCenterX(), shown.top.toFloat(), shown.bottom.toFloat()), listOf(focus.rect.centerX(), focus.rect.top, focus.rect.bottom))
}

/** The shown step's target, looked up again once its screen is laid out with no layout to come. */
fun targetLookedUpAgain(activity: FragmentActivity): View? {
    val fragment = activity.supportFragmentManager.fragments.filterIsInstance<BaseTutorialStepV2Fragment<*, *>>().single()
    fun field(name: String) = BaseTutorialStepV2Fragment::class.java.getDeclaredField(name).apply { isAccessible = true }.get(fragment)
    val delegate = field("delegate") as BaseTutorialTemplateV2<*, *>
    // Each idle(100) runs 7 frames (112 ms). The first lets layout settle, and the second lets the
    // launched lookup run on the main looper.
    idle(100)
    var target: View? = null
    MainScope().launch { target = delegate.findTargetView(field("contentView") as View) }
    idle(100)
    // This stays null if findTargetView has not returned within the second wait.
    return target
}
