package fr.lantabex.pulsar.appcommon.ui.onboarding

import android.os.Looper
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import fr.lantabex.pulsar.R
import fr.lantabex.pulsar.appcommon.onboarding.assertHighlighted
import fr.lantabex.pulsar.appcommon.onboarding.targetLookedUpAgain
import fr.lantabex.pulsar.appcommon.onboarding.idle
import fr.lantabex.pulsar.appcommon.onboarding.swipeLeft
import fr.lantabex.pulsar.appcommon.ui.onboarding.applicationtutorial.CardsStep
import fr.lantabex.pulsar.appcommon.ui.onboarding.applicationtutorial.TransferStep
import fr.lantabex.pulsar.appcommon.ui.onboarding.applicationtutorial.cards.CardsStepv2Fragment
import fr.lantabex.pulsar.appcommon.ui.onboarding.applicationtutorial.AccountStep as AppAccountStep
import fr.lantabex.pulsar.appcommon.ui.onboarding.applicationtutorial.ExtraStep as AppExtraStep
import fr.lantabex.pulsar.appcommon.ui.onboarding.applicationtutorial.SubscribeStep as AppSubscribeStep
import fr.lantabex.pulsar.appcommon.ui.onboarding.navigation.AccountsStep
import fr.lantabex.pulsar.appcommon.ui.onboarding.navigation.ContactStep
import fr.lantabex.pulsar.appcommon.ui.onboarding.navigation.ExtraStep
import fr.lantabex.pulsar.appcommon.ui.onboarding.navigation.SubscribeStep
import fr.lantabex.pulsar.appcommon.ui.onboarding.navigation.subscribe.SubscribeStepFragment
import fr.lantabex.pulsar.appcommon.ui.onboarding.newsandtips.b2c.NewsAndTipsTutorialStep
import fr.lantabex.pulsar.appcommon.ui.onboarding.v2.base.BaseTutorialStepV2Fragment
import fr.lantabex.pulsar.sdk.ui.navigation.NavigationKey
import fr.lantabex.pulsar.sdk.ui.onboarding.Complete
import fr.lantabex.pulsar.sdk.ui.onboarding.DisplayableStep
import fr.lantabex.pulsar.sdk.ui.onboarding.FeatureOnboarding
import io.reactivex.rxjava3.observers.TestObserver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import fr.lantabex.pulsar.app.stopApp
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

/** The application, navigation, news and Wero tutorials: each as the app starts it, through its steps to its end. */
@RunWith(RobolectricTestRunner::class)
class NavTutorialsTest {

    private val koin get() = GlobalContext.get()
    private val activity by lazy { Robolectric.buildActivity(FragmentActivity::class.java).setup().get() }

    @After
    fun tearDown() = stopApp()

    private fun tutorial(id: String) = koin.getAll<FeatureOnboarding>().single { it.id == id }

    /** Shows [step]'s fragment in place of the one shown, as the onboarding host does. */
    private fun show(step: Any): Fragment {
        val fragment = (step as DisplayableStep).fragment
        activity.supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return fragment
    }

    private fun idleFor(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    private fun text(id: Int) = activity.findViewById<TextView>(id).text.toString()

    @Test
    fun `the Wero tutorial points at asking for money and a tap on it opens the transfer hub to ask`() {
        val steps: TestObserver<Any> = tutorial("WERO_TUTORIAL").steps().test()
        show(steps.values().single())
        idleFor(400)
        assertEquals(activity.getString(R.string.wero_tutorial_hub_title), text(R.id.tutorial_title))

        // The hub's rows: show my QR code, send money, ask for money, ...
        activity.findViewById<RecyclerView>(R.id.w2).getChildAt(2).performClick()
        val end = steps.values().last() as Complete
        assertEquals(NavigationKey.TRANSFER_MAIN, end.navigationKey)
        assertTrue(end.args!!.getBoolean("TRANSFER_WERO_FROM_TUTORIAL"))
        steps.assertComplete()
        tutorial("WERO_TUTORIAL").steps().test().assertNoValues().assertComplete()
    }

    @Test
    fun `dismissing the Wero tutorial ends it without a screen`() {
        val steps = tutorial("WERO_TUTORIAL").steps().test()
        show(steps.values().single())
        activity.findViewById<View>(R.id.dismiss_button).performClick()
        steps.assertValueAt(1, Complete(null, null)).assertComplete()
    }

    /** A tap on [id], or on the bottom navigation's [item], then the frames that follow. */
    private fun click(id: Int) = activity.findViewById<View>(id).performClick().also { idle(600) }

    private fun select(item: Int) {
        activity.findViewById<BottomNavigationView>(R.id.navigationView).selectedItemId = item
        idle(600)
    }

    @Test
    fun `the navigation tutorial goes through accounts, subscribe, extra and contact by the user's taps, then ends`() {
        ShadowChoreographer.setPaused(true)
        val steps: TestObserver<Any> = tutorial("NAVIGATION_TUTORIAL").steps().test()
        steps.assertValue(AccountsStep)
        show(AccountsStep)
        // The welcome overlay's button, then the subscribe entry the accounts step points at.
        click(R.id.P)
        select(R.id.M)
        steps.assertValueAt(1, SubscribeStep)

        val subscribe = show(SubscribeStep) as BaseTutorialStepV2Fragment<*, *>
        // The first two substeps move on once their bullets have run; the third points at the
        // subscription screen's second tab, and moves on the same way.
        idle(7_000)
        assertEquals(SubscribeStepFragment.Substeps.THIRD_STEP, subscribe.viewModel.currentStep.value)
        assertHighlighted(activity, activity.findViewById<TabLayout>(R.id.d0).getTabAt(1)!!.view)
        assertEquals(activity.findViewById<TabLayout>(R.id.d0).getTabAt(1)!!.view, targetLookedUpAgain(activity))
        idle(9_000)
        assertEquals(SubscribeStepFragment.Substeps.FIFTH_STEP, subscribe.viewModel.currentStep.value)
        select(R.id.K)
        steps.assertValueAt(2, ExtraStep)

        // The extra menu's contact entry waits for a tap.
        show(ExtraStep)
        idle(4_500)
        swipeLeft(activity, tap = true)
        steps.assertValueAt(3, ContactStep)

        // Three substeps move on on their own; the last waits for its button.
        show(ContactStep)
        idle(13_500)
        click(R.id.P)
        steps.assertValueAt(4, Complete(null, null)).assertComplete()
        tutorial("NAVIGATION_TUTORIAL").steps().test().assertNoValues().assertComplete()
    }

    @Test
    fun `the news and tips tutorial shows its synthesis step once, and a tap on it ends it`() {
        val steps: TestObserver<Any> = tutorial("NEWS_AND_TIPS_TUTORIAL").steps().test()
        steps.assertValueAt(0, NewsAndTipsTutorialStep.instance)
        show(NewsAndTipsTutorialStep.instance)
        assertTrue(targetLookedUpAgain(activity) != null)
        swipeLeft(activity, tap = true)
        steps.assertValueAt(1, Complete(null, null)).assertComplete()
        tutorial("NEWS_AND_TIPS_TUTORIAL").steps().test().assertNoValues().assertComplete()
    }

    @Test
    fun `the application tutorial goes through accounts, transfer, cards, subscribe and extra by the user's actions, then ends`() {
        ShadowChoreographer.setPaused(true)
        val steps: TestObserver<Any> = tutorial("APPLICATION_TUTORIAL").steps().test()
        steps.assertValue(AppAccountStep)
        // Accounts: the welcome button, the accounts tab, two substeps that move on once the
        // accounts pager is laid out again, then the transfers tab.
        show(AppAccountStep)
        click(R.id.P)
        select(R.id.I)
        Thread.sleep(300)
        activity.window.decorView.requestLayout()
        idle(9_000)
        select(R.id.N)
        steps.assertValueAt(1, TransferStep)

        // Transfer: two substeps move on on their own, the last waits for the cards tab.
        show(TransferStep)
        idle(9_000)
        select(R.id.J)
        steps.assertValueAt(2, CardsStep)

        // Cards: two substeps over the sample card and its menu move on on their own; the last
        // waits for the next tab.
        val cards = show(CardsStep) as BaseTutorialStepV2Fragment<*, *>
        idle(9_000)
        assertEquals(CardsStepv2Fragment.Substeps.THIRD_STEP, cards.viewModel.currentStep.value)
        assertEquals("M EXEMPLE", text(R.id.card_item_holder))
        val menu = activity.findViewById<RecyclerView>(R.id.card_manage_menu_recycler_view)
        menu.measure(0, 0)
        menu.layout(0, 0, 1000, 5000)
        assertEquals(14, menu.adapter!!.itemCount)
        assertEquals(activity.getString(R.string.card_menu_digital_card_visualization), menu.getChildAt(0).findViewById<TextView>(R.id.label).text.toString())
        val locking = menu.getChildAt(1) as CompoundButton
        assertTrue(locking.isChecked && locking.isEnabled)
        steps.assertValueCount(3)
        select(R.id.M)
        steps.assertValueAt(3, AppSubscribeStep)

        // Subscribe: on its own, a swipe on the second tab's substep, on its own twice, then the extra tab.
        show(AppSubscribeStep)
        idle(4_500)
        swipeLeft(activity)
        idle(9_000)
        select(R.id.K)
        steps.assertValueAt(4, AppExtraStep)

        // Extra: a tap on the contact entry, two substeps on their own, then the last one's button.
        show(AppExtraStep)
        idle(4_500)
        swipeLeft(activity, tap = true)
        idle(9_000)
        click(R.id.P)
        steps.assertValueAt(5, Complete(null, null)).assertComplete()
        tutorial("APPLICATION_TUTORIAL").steps().test().assertNoValues().assertComplete()
    }
}
