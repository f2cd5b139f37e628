/*
 * Drives the application tutorial's account step through its substeps. The step is hosted alone by
 * showAlone, and the view model's current substep is checked after each action or timed wait. With
 * the choreographer paused, timers and animations run only as idle moves the looper clock. The
 * step stream shows the step once, then Complete when the N entry is selected.
 */
package fr.lantabex.pulsar.appcommon.onboarding

import android.widget.Button
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomnavigation.BottomNavigationView
import fr.lantabex.pulsar.R
import fr.lantabex.pulsar.appcommon.ui.onboarding.applicationtutorial.AccountStep
import fr.lantabex.pulsar.appcommon.ui.onboarding.applicationtutorial.account.AccountStepv2Fragment.Substeps
import fr.lantabex.pulsar.appcommon.ui.onboarding.applicationtutorial.accountQualifier
import fr.lantabex.pulsar.sdk.ui.onboarding.Complete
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
 * The application tutorial's account step over its sample accounts screen: a welcome overlay, a tap
 * on the accounts tab, two substeps that advance on their own, and a last one that waits for the
 * transfers tab.
 */
@RunWith(RobolectricTestRunner::class)
class AccountStepTest {

    @Before
    fun setUp() = ShadowChoreographer.setPaused(true)

    /**
     * Closes the global Koin context that showAlone loads its view model module into, so that
     * definition does not reach the next test.
     */
    @After
    fun tearDown() = stopKoin()

    @Test
    fun `the account step runs through its five substeps and ends on the transfers tab`() {
        val (steps, activity, viewModel) = showAlone(AccountStep, accountQualifier, Substeps.entries.toTypedArray())
        assertEquals(Substeps.FIRST_STEP, viewModel.currentStep.value)

        activity.findViewById<Button>(R.id.P).performClick()
        // idle(600) runs 38 frames of 16 ms, enough for the substep change to be seen.
        idle(600)
        assertEquals(Substeps.SECOND_STEP, viewModel.currentStep.value)
        // Waits for the accounts tab.
        idle(4_500)
        assertEquals(Substeps.SECOND_STEP, viewModel.currentStep.value)
        activity.findViewById<BottomNavigationView>(R.id.navigationView).selectedItemId = R.id.I
        idle(600)
        assertEquals(Substeps.THIRD_STEP, viewModel.currentStep.value)
        // Once laid out, the third substep's target is a ViewPager2.
        assertTrue(targetLookedUpAgain(activity) is ViewPager2)

        idle(4_500)
        assertEquals(Substeps.FOURTH_STEP, viewModel.currentStep.value)
        idle(4_500)
        assertEquals(Substeps.FIFTH_STEP, viewModel.currentStep.value)
        idle(4_500)
        val menu = activity.findViewById<BottomNavigationView>(R.id.navigationView)
        menu.selectedItemId = R.id.I
        idle(600)
        assertEquals(Substeps.FIFTH_STEP, viewModel.currentStep.value)
        steps.assertValueCount(1)

        menu.selectedItemId = R.id.N
        idle()
        // Complete carries no navigation key or arguments, and then the stream ends.
        steps.assertValues(AccountStep, Complete(null, null)).assertComplete()
    }
}
