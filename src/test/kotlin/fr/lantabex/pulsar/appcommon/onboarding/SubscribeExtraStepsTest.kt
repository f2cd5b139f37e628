/*
 * Hosts the application tutorial's subscribe and extra steps alone through showAlone and drives
 * each through its substeps. After each timed wait, swipe, tap or selection, the test reads the
 * view model's current substep. Timed substeps move on within one 4.5 s wait, and a substep that
 * waits is shown still current after such a wait. Each test ends by checking that the stream holds
 * the step then Complete, and finishes.
 */
package fr.lantabex.pulsar.appcommon.onboarding

import android.view.View
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import fr.lantabex.pulsar.R
import fr.lantabex.pulsar.appcommon.ui.onboarding.applicationtutorial.ExtraStep
import fr.lantabex.pulsar.appcommon.ui.onboarding.applicationtutorial.SubscribeStep
import fr.lantabex.pulsar.appcommon.ui.onboarding.applicationtutorial.extra.ExtraStepv2Fragment
import fr.lantabex.pulsar.appcommon.ui.onboarding.applicationtutorial.extraQualifier
import fr.lantabex.pulsar.appcommon.ui.onboarding.applicationtutorial.subscribe.SubscribeStepv2Fragment
import fr.lantabex.pulsar.appcommon.ui.onboarding.applicationtutorial.subscribeQualifier
import fr.lantabex.pulsar.sdk.ui.onboarding.Complete
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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

    /**
     * Closes Koin so the view model module that showAlone loaded does not carry into the other
     * test.
     */
    @After
    fun tearDown() = stopKoin()

    @Test
    fun `the subscribe step advances on its own, on a swipe and ends on its menu entry`() {
        val (steps, activity, viewModel) = showAlone(SubscribeStep, subscribeQualifier, SubscribeStepv2Fragment.Substeps.entries.toTypedArray())
        assertEquals(SubscribeStepv2Fragment.Substeps.FIRST_STEP, viewModel.currentStep.value)
        // This lookup moves the clock about 224 ms, two idle(100) calls of seven frames each,
        // before the first timed wait below.
        assertTrue(targetLookedUpAgain(activity) is ViewPager2)

        idle(4_500)
        // The second substep points at the subscription screen's second tab and waits for a swipe.
        assertEquals(SubscribeStepv2Fragment.Substeps.SECOND_STEP, viewModel.currentStep.value)
        assertHighlighted(activity, activity.findViewById<TabLayout>(R.id.d0).getTabAt(1)!!.view)
        idle(4_500)
        // A further 4.5 s leaves the second substep current; only the swipe moves it on.
        assertEquals(SubscribeStepv2Fragment.Substeps.SECOND_STEP, viewModel.currentStep.value)
        // swipeLeft ends with one frame, which is enough for the third substep to be current.
        swipeLeft(activity)
        assertEquals(SubscribeStepv2Fragment.Substeps.THIRD_STEP, viewModel.currentStep.value)

        idle(4_500)
        assertEquals(SubscribeStepv2Fragment.Substeps.FOURTH_STEP, viewModel.currentStep.value)
        val description = activity.findViewById<View>(R.id.f0)
        assertEquals(activity.getString(R.string.c2), description.findViewById<TextView>(R.id.e0).text.toString())

        idle(4_500)
        assertEquals(SubscribeStepv2Fragment.Substeps.FIFTH_STEP, viewModel.currentStep.value)
        idle(4_500)
        // After the fifth substep's wait the stream still holds only the step, so the last substep
        // waits for K.
        steps.assertValueCount(1)
        activity.findViewById<BottomNavigationView>(R.id.navigationView).selectedItemId = R.id.K
        idle()
        // Complete carries no navigation key or arguments, and then the stream ends.
        steps.assertValues(SubscribeStep, Complete(null, null)).assertComplete()
    }

    @Test
    fun `the extra step advances on a tap, on its own and ends on its next button`() {
        val (steps, activity, viewModel) = showAlone(ExtraStep, extraQualifier, ExtraStepv2Fragment.Substeps.entries.toTypedArray())
        // The contact entry's substep waits for a tap.
        idle(4_500)
        assertEquals(ExtraStepv2Fragment.Substeps.FIRST_STEP, viewModel.currentStep.value)
        // This is a tap, not a swipe: down and up come at the same point on the overlay.
        swipeLeft(activity, tap = true)
        assertEquals(ExtraStepv2Fragment.Substeps.SECOND_STEP, viewModel.currentStep.value)
        // The second substep's target is a RecyclerView.
        assertTrue(targetLookedUpAgain(activity) is RecyclerView)
        idle(4_500)
        assertEquals(ExtraStepv2Fragment.Substeps.THIRD_STEP, viewModel.currentStep.value)
        idle(4_500)
        assertEquals(ExtraStepv2Fragment.Substeps.FOURTH_STEP, viewModel.currentStep.value)
        // The last substep waits for its button.
        idle(4_500)
        // The stream holds the step alone until P is clicked.
        steps.assertValueCount(1)
        activity.findViewById<View>(R.id.P).performClick()
        idle()
        steps.assertValues(ExtraStep, Complete(null, null)).assertComplete()
    }
}
