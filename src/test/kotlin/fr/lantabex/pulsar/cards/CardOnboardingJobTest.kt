/*
 * Runs the cards onboarding in Robolectric. The CardOnBoarding flow is taken from Koin and
 * subscribed through an Rx test observer. Its step fragment is hosted in a bare FragmentActivity,
 * and a click on the primary button must move the flow to Complete with the card-management key. A
 * second subscription then checks that the step is not offered again. A separate test hosts the
 * e-card step fragment on its own.
 */
package fr.lantabex.pulsar.cards

import android.os.Looper
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import fr.lantabex.pulsar.R
import fr.lantabex.pulsar.cards.domain.onboarding.steps.CardOnBoarding
import fr.lantabex.pulsar.cards.domain.onboarding.steps.CardOnboardingStep
import fr.lantabex.pulsar.cards.domain.onboarding.steps.ECBOnboardingStep
import fr.lantabex.pulsar.sdk.ui.navigation.NavigationKey
import fr.lantabex.pulsar.sdk.ui.onboarding.Complete
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import fr.lantabex.pulsar.app.stopApp
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The cards onboarding: shown once (its feature is on in the app), opening card management; and the e-card page. */
@RunWith(RobolectricTestRunner::class)
class CardOnboardingJobTest {

    /**
     * stopApp runs after each test so the app and Koin state started for one test does not carry
     * into the next.
     */
    @After
    fun tearDown() = stopApp()

    @Test
    fun `the onboarding shows once and discover completes to card management`() {
        val onBoarding = GlobalContext.get().get<CardOnBoarding>()
        // The observer records every step the flow emits, so the click result can be checked later
        // on the same observer.
        val steps = onBoarding.steps().test()
        steps.assertValue(CardOnboardingStep)

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, CardOnboardingStep.fragment).commitNow()
        // Runs work posted on the main looper so the fragment's views are bound before the title
        // is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(activity.getString(R.string.card_onboarding_title), activity.findViewById<TextView>(R.id.card_onboarding_title).text)
        activity.findViewById<Button>(R.id.card_onboarding_primary).performClick()
        // The click adds Complete(CARDS_MANAGE) after the step already recorded, so the observer
        // now holds exactly these two values in order.
        steps.assertValues(CardOnboardingStep, Complete(NavigationKey.CARDS_MANAGE))

        // A fresh subscription after completion must emit nothing and complete; that is how the
        // test checks that the onboarding shows only once.
        onBoarding.steps().test().assertNoValues().assertComplete()
    }

    @Test
    fun `the e-card page shows its text`() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, ECBOnboardingStep.fragment).commitNow()
        assertEquals(activity.getString(R.string.card_onboarding_ecb_title), activity.findViewById<TextView>(R.id.card_onboarding_title).text)
    }
}
