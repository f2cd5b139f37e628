package fr.lantabex.pulsar.appcommon.onboarding

import android.os.Looper
import android.widget.Button
import androidx.fragment.app.FragmentActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import fr.lantabex.pulsar.R
import fr.lantabex.pulsar.appcommon.ui.onboarding.applicationtutorial.AccountStep
import fr.lantabex.pulsar.appcommon.ui.onboarding.applicationtutorial.TutorialStep
import fr.lantabex.pulsar.appcommon.ui.onboarding.applicationtutorial.account.AccountStepv2Fragment.Substeps
import fr.lantabex.pulsar.appcommon.ui.onboarding.applicationtutorial.accountQualifier
import fr.lantabex.pulsar.appcommon.ui.onboarding.v2.TutorialStepViewModel
import fr.lantabex.pulsar.login.configuration.LoginFeatures
import fr.lantabex.pulsar.sdk.configuration.ModuleConfiguration
import fr.lantabex.pulsar.sdk.configuration.PulsarConfiguration
import fr.lantabex.pulsar.sdk.ui.onboarding.Complete
import fr.lantabex.pulsar.sdk.ui.tutorial.Tutorial
import fr.lantabex.pulsar.sdk.utils.accessibility.AccessibilityManager
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.emptyStringFactory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

/**
 * The application tutorial's account step over its sample accounts screen: a welcome overlay, a tap
 * on the accounts tab, two substeps that advance on their own, and a last one that waits for the
 * transfers tab.
 */
@RunWith(RobolectricTestRunner::class)
class AccountStepTest {

    @Before
    fun setUp() = ShadowChoreographer.setPaused(true)

    @After
    fun tearDown() = stopKoin()

    private fun idle(ms: Long = 0) = repeat((ms / 16 + 1).toInt()) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
    }

    @Test
    fun `the account step runs through its five substeps and ends on the transfers tab`() {
        val tutorial = object : Tutorial<TutorialStep>(
            GlobalContext.get().get(),
            PulsarConfiguration(listOf(ModuleConfiguration("login", emptyStringFactory(), mapOf(LoginFeatures.TUTORIAL_APPLICATION to true)))),
            GlobalContext.get().get<AccessibilityManager>(),
            1,
            "ACCOUNT_STEP_TEST",
            LoginFeatures.TUTORIAL_APPLICATION,
        ) {
            override fun stepAt(index: Int): TutorialStep = AccountStep
        }
        lateinit var viewModel: TutorialStepViewModel
        loadKoinModules(module {
            viewModel(accountQualifier) {
                TutorialStepViewModel(tutorial, Substeps.entries.toTypedArray(), get(), get(), null, null).also { viewModel = it }
            }
        })
        val steps = tutorial.steps().test()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, AccountStep.fragment).commitNow()
        idle()
        assertEquals(Substeps.FIRST_STEP, viewModel.currentStep.value)

        activity.findViewById<Button>(R.id.P).performClick()
        idle(600)
        assertEquals(Substeps.SECOND_STEP, viewModel.currentStep.value)
        // Waits for the accounts tab.
        idle(4_500)
        assertEquals(Substeps.SECOND_STEP, viewModel.currentStep.value)
        activity.findViewById<BottomNavigationView>(R.id.navigationView).selectedItemId = R.id.I
        idle(600)
        assertEquals(Substeps.THIRD_STEP, viewModel.currentStep.value)

        // The third substep waits for the accounts pager's next layout pass, as the screen gets on a device.
        Thread.sleep(300)
        activity.window.decorView.requestLayout()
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
        steps.assertValues(AccountStep, Complete(null, null)).assertComplete()
    }
}
