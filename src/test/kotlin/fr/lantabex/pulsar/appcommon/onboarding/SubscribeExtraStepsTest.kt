package fr.lantabex.pulsar.appcommon.onboarding

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import fr.lantabex.pulsar.R
import fr.lantabex.pulsar.appcommon.ui.onboarding.applicationtutorial.ExtraStep
import fr.lantabex.pulsar.appcommon.ui.onboarding.applicationtutorial.SubscribeStep
import fr.lantabex.pulsar.appcommon.ui.onboarding.applicationtutorial.extra.ExtraStepv2Fragment
import fr.lantabex.pulsar.appcommon.ui.onboarding.applicationtutorial.extraQualifier
import fr.lantabex.pulsar.appcommon.ui.onboarding.applicationtutorial.subscribe.SubscribeStepv2Fragment
import fr.lantabex.pulsar.appcommon.ui.onboarding.applicationtutorial.subscribeQualifier
import fr.lantabex.pulsar.sdk.ui.onboarding.Complete
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer

/**
 * The application tutorial's subscribe and extra steps, each hosted alone and driven through its
 * substeps to the end of the tutorial.
 */
@RunWith(RobolectricTestRunner::class)
class SubscribeExtraStepsTest {

    @Before
    fun setUp() = ShadowChoreographer.setPaused(true)

    @After
    fun tearDown() = stopKoin()

    /** A left swipe (or, with [tap], a tap) over the tutorial's overlay. */
    private fun swipeLeft(activity: FragmentActivity, tap: Boolean = false) {
        val overlay = activity.findViewById<View>(R.id.j0)
        val t = SystemClock.uptimeMillis()
        fun event(action: Int, dt: Long, x: Float) = MotionEvent.obtain(t, t + dt, action, x, 500f, 0)
        overlay.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, 0, 600f))
        if (!tap) (1..4).forEach { overlay.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, it * 10L, 600f - it * 100f)) }
        overlay.dispatchTouchEvent(event(MotionEvent.ACTION_UP, 50, if (tap) 600f else 150f))
        idle()
    }

    @Test
    fun `the subscribe step advances on its own, on a swipe and ends on its menu entry`() {
        val (steps, activity, viewModel) = showAlone(SubscribeStep, subscribeQualifier, SubscribeStepv2Fragment.Substeps.entries.toTypedArray())
        assertEquals(SubscribeStepv2Fragment.Substeps.FIRST_STEP, viewModel.currentStep.value)

        idle(4_500)
        // The second substep waits for a swipe.
        assertEquals(SubscribeStepv2Fragment.Substeps.SECOND_STEP, viewModel.currentStep.value)
        idle(4_500)
        assertEquals(SubscribeStepv2Fragment.Substeps.SECOND_STEP, viewModel.currentStep.value)
        swipeLeft(activity)
        assertEquals(SubscribeStepv2Fragment.Substeps.THIRD_STEP, viewModel.currentStep.value)

        idle(4_500)
        assertEquals(SubscribeStepv2Fragment.Substeps.FOURTH_STEP, viewModel.currentStep.value)
        val description = activity.findViewById<View>(R.id.f0)
        assertEquals(activity.getString(R.string.c2), description.findViewById<TextView>(R.id.e0).text.toString())

        idle(4_500)
        assertEquals(SubscribeStepv2Fragment.Substeps.FIFTH_STEP, viewModel.currentStep.value)
        idle(4_500)
        steps.assertValueCount(1)
        activity.findViewById<BottomNavigationView>(R.id.navigationView).selectedItemId = R.id.K
        idle()
        steps.assertValues(SubscribeStep, Complete(null, null)).assertComplete()
    }

    @Test
    fun `the extra step advances on a tap, on its own and ends on its next button`() {
        val (steps, activity, viewModel) = showAlone(ExtraStep, extraQualifier, ExtraStepv2Fragment.Substeps.entries.toTypedArray())
        // The contact entry's substep waits for a tap.
        idle(4_500)
        assertEquals(ExtraStepv2Fragment.Substeps.FIRST_STEP, viewModel.currentStep.value)
        swipeLeft(activity, tap = true)
        assertEquals(ExtraStepv2Fragment.Substeps.SECOND_STEP, viewModel.currentStep.value)
        idle(4_500)
        assertEquals(ExtraStepv2Fragment.Substeps.THIRD_STEP, viewModel.currentStep.value)
        idle(4_500)
        assertEquals(ExtraStepv2Fragment.Substeps.FOURTH_STEP, viewModel.currentStep.value)
        // The last substep waits for its button.
        idle(4_500)
        steps.assertValueCount(1)
        activity.findViewById<View>(R.id.P).performClick()
        idle()
        steps.assertValues(ExtraStep, Complete(null, null)).assertComplete()
    }
}
