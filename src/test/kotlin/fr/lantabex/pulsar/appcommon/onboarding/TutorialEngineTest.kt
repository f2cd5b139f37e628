package fr.lantabex.pulsar.appcommon.onboarding

import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import fr.lantabex.pulsar.R
import fr.lantabex.pulsar.appcommon.ui.onboarding.applicationtutorial.TransferStep
import fr.lantabex.pulsar.appcommon.ui.onboarding.applicationtutorial.transfer.TransferStepv2Fragment.Substeps
import fr.lantabex.pulsar.appcommon.ui.onboarding.applicationtutorial.transferQualifier
import fr.lantabex.pulsar.appcommon.ui.onboarding.v2.TutorialStepViewModel
import fr.lantabex.pulsar.sdk.ui.onboarding.Complete
import io.reactivex.rxjava3.observers.TestObserver
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer

/**
 * The tutorial engine through the application tutorial's transfer step: a tutorial shown once
 * while its feature is on, substeps that advance on their own, a last substep that waits for its
 * menu entry, and a back press that ends it without completing a substep.
 */
@RunWith(RobolectricTestRunner::class)
class TutorialEngineTest {

    /** Animation frames run only as the test moves the clock on. */
    @Before
    fun setUp() = ShadowChoreographer.setPaused(true)

    @After
    fun tearDown() = stopKoin()

    private fun tutorial(enabled: Boolean) = oneStepTutorial(TransferStep, enabled)

    /** Shows the tutorial's transfer step; returns its steps, activity and the step's view model. */
    private fun start(): Triple<TestObserver<Any>, FragmentActivity, TutorialStepViewModel> =
        showAlone(TransferStep, transferQualifier, Substeps.entries.toTypedArray()).also { it.first.assertValue(TransferStep) }

    @Test
    fun `the transfer step advances through its substeps and ends on its menu entry`() {
        val (steps, activity, viewModel) = start()
        assertEquals(Substeps.FIRST_STEP, viewModel.currentStep.value)

        idle(4_500)
        assertEquals(Substeps.SECOND_STEP, viewModel.currentStep.value)
        assertEquals(activity.getString(R.string.f2), activity.findViewById<TextView>(R.id.e0).text.toString())

        idle(4_500)
        assertEquals(Substeps.THIRD_STEP, viewModel.currentStep.value)
        // The last substep waits: no auto-advance, and another menu entry does nothing.
        idle(4_500)
        val menu = activity.findViewById<BottomNavigationView>(R.id.navigationView)
        menu.selectedItemId = R.id.I
        idle(600)
        assertEquals(Substeps.THIRD_STEP, viewModel.currentStep.value)
        steps.assertValueCount(1)

        menu.selectedItemId = R.id.J
        idle()
        steps.assertValues(TransferStep, Complete(null, null)).assertComplete()
        tutorial(enabled = true).steps().test().assertNoValues().assertComplete()
    }

    @Test
    fun `back ends the tutorial without completing the running substep`() {
        val (steps, activity, viewModel) = start()
        idle(1_000)

        activity.onBackPressedDispatcher.onBackPressed()
        idle(4_500)
        assertEquals(Substeps.FIRST_STEP, viewModel.currentStep.value)
        steps.assertValues(TransferStep, Complete(null, null)).assertComplete()
    }

    @Test
    fun `no tutorial while its feature is off or a screen reader runs`() {
        tutorial(enabled = false).steps().test().assertNoValues().assertComplete()

        val accessibility = GlobalContext.get().get<android.content.Context>()
            .getSystemService(android.view.accessibility.AccessibilityManager::class.java)
        shadowOf(accessibility).setTouchExplorationEnabled(true)
        tutorial(enabled = true).steps().test().assertNoValues().assertComplete()
    }
}
