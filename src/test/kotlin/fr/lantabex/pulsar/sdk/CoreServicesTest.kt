/*
 * Tests SDK services in isolation. It checks how InterstitialManager routes interstitials by type
 * and how EventDispatcher runs handlers that providers register per event class. It also covers
 * how preferences persist display flags and notify listeners, how AppVersionDao spots updates, the
 * Activity helpers for extras, launching and results, and the ClipboardCleaning worker. Some
 * objects come from the Koin graph the app starts and others are built by hand. Koin is stopped
 * after each test.
 */
package fr.lantabex.pulsar.sdk

import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.content.ClipboardManager
import android.content.Context
import androidx.fragment.app.Fragment
import androidx.work.ListenableWorker
import androidx.work.testing.TestListenableWorkerBuilder
import androidx.work.workDataOf
import fr.lantabex.pulsar.sdk.configuration.interstitials.NotificationTypeEnum
import fr.lantabex.pulsar.sdk.dispatcher.EventDispatcher
import fr.lantabex.pulsar.sdk.dispatcher.Provider
import fr.lantabex.pulsar.sdk.dispatcher.events.CardManageEvent
import fr.lantabex.pulsar.sdk.dispatcher.register
import fr.lantabex.pulsar.sdk.domain.dao.UserDisplayFeaturesDao
import fr.lantabex.pulsar.sdk.domain.interstitial.InterstitialManager
import fr.lantabex.pulsar.sdk.domain.interstitial.Notification
import fr.lantabex.pulsar.sdk.domain.interstitial.NotificationHandler
import fr.lantabex.pulsar.sdk.ui.controller.AndroidUserPreferencesWrapper
import fr.lantabex.pulsar.sdk.ui.controller.OnSharedPreferenceChanged
import fr.lantabex.pulsar.sdk.ui.utils.clipboard.ClipboardCleaning
import fr.lantabex.pulsar.sdk.utils.extension.android.finishWithResult
import fr.lantabex.pulsar.sdk.utils.extension.android.launchActivity
import fr.lantabex.pulsar.sdk.utils.extension.android.param
import fr.lantabex.pulsar.sdk.utils.update.AppVersionDao
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CoreServicesTest {

    private val context = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() = stopKoin()

    /**
     * Fragment that only keeps its interstitial, so the display callback can tell which one it
     * received.
     */
    private class Screen(val interstitial: Notification.Interstitial) : Fragment()

    /**
     * Handles one NotificationTypeEnum. A "skip" parameter equal to true makes createFragment
     * return null, which the manager is expected to pass over.
     */
    private class Handler(override val type: NotificationTypeEnum) : NotificationHandler {
        override fun createFragment(interstitial: Notification.Interstitial): Fragment? =
            if (interstitial.parameters["skip"] == true) null else Screen(interstitial)
    }

    @Test
    fun `each interstitial reaches the handler of its type, one after the other`() {
        // Only LEP and REVIEW have handlers, so the TAX_NOTICE entry is expected to be skipped.
        val manager = InterstitialManager(listOf(Handler(NotificationTypeEnum.LEP_INTERSTITIAL_TYPE), Handler(NotificationTypeEnum.REVIEW_INTERSTITIAL_TYPE)))
        val shown = mutableListOf<String?>()
        // Records "code:id" for each fragment, or null when display receives no fragment.
        manager.display = { shown += (it as Screen?)?.interstitial?.let { i -> "${i.type.code}:${i.id}" } }

        // Trace: "1" has no handler, so "2" is shown and waits. complete("2") moves to "3", which
        // is skipped, then shows "4". The resubmitted "2" is expected to show nothing, and dismiss
        // closes "4" with null.
        manager.submit(
            listOf(
                Notification.Interstitial("1", NotificationTypeEnum.TAX_NOTICE_INTERSTITIAL_TYPE),
                Notification.Interstitial("2", NotificationTypeEnum.REVIEW_INTERSTITIAL_TYPE),
                Notification.Interstitial("3", NotificationTypeEnum.LEP_INTERSTITIAL_TYPE, mapOf("skip" to true)),
                Notification.Interstitial("4", NotificationTypeEnum.LEP_INTERSTITIAL_TYPE),
            )
        )
        manager.complete("2")
        manager.submit(listOf(Notification.Interstitial("2", NotificationTypeEnum.REVIEW_INTERSTITIAL_TYPE)))
        manager.dismiss()

        assertEquals(listOf("REVIEW:2", "LEP:4", null), shown)
    }

    @Test
    fun `an event reaches the handler a provider registered for its class`() {
        val opened = mutableListOf<String>()
        val provider = object : Provider {
            // register collects a registration that, when the dispatcher applies it, puts a
            // handler into dispatcher.handlers keyed by the event's Java class.
            override fun register() = register { register ->
                register.registrations.add { dispatcher ->
                    dispatcher.handlers[CardManageEvent::class.java] = { event -> opened += (event as CardManageEvent).cardId }
                }
            }
        }
        val dispatcher = EventDispatcher(listOf(provider))
        // dispatch returns true when a handler exists for the event's class and false with no
        // providers. Only C1 reaches the handler.
        assertTrue(dispatcher.dispatch(CardManageEvent("C1") {}))
        assertFalse(EventDispatcher(emptyList()).dispatch(CardManageEvent("C2") {}))
        assertEquals(listOf("C1"), opened)
    }

    @Test
    fun `user preferences remember displayed features and tell their listener`() {
        val koin = GlobalContext.get()
        val displayed = koin.get<UserDisplayFeaturesDao>()
        val changed = mutableListOf<String>()
        // The listener sits on the wrapper from Koin. Setting a feature through
        // UserDisplayFeaturesDao is expected to report that key here.
        koin.get<AndroidUserPreferencesWrapper>().registerListener(object : OnSharedPreferenceChanged {
            override fun onKeyChanged(key: String) { changed += key }
        })

        assertFalse(displayed.isFeatureDisplayed("CARD_ONBOARDING_DISPLAYED"))
        displayed.setFeatureDisplayed("CARD_ONBOARDING_DISPLAYED")
        assertTrue(displayed.isFeatureDisplayed("CARD_ONBOARDING_DISPLAYED"))
        assertEquals(listOf("CARD_ONBOARDING_DISPLAYED"), changed)
    }

    @Test
    fun `an app update is detected until the installed version is saved`() {
        val versions = GlobalContext.get().get<AppVersionDao>()
        // With no version stored yet, an update is reported until saveCurrentVersion stores
        // appVersionCode.
        assertTrue(versions.isUpdateAvailable)
        versions.saveCurrentVersion()
        assertFalse(versions.isUpdateAvailable)
        assertEquals(versions.appVersionCode, versions.storedVersion)
    }

    @Test
    fun `screens read their extras, open others with flags and close with a result`() {
        val intent = Intent(context, Activity::class.java).putExtra("COUNT", 3)
        val activity = Robolectric.buildActivity(Activity::class.java, intent).setup().get()
        // param gives a holder read through value. With a default, a missing extra gives that
        // default.
        assertEquals(3, activity.param<Int>("COUNT").value)
        assertEquals("none", activity.param("MISSING", "none").value)

        activity.launchActivity(Intent(context, Activity::class.java), flags = Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // The flags passed to launchActivity are expected on the started intent, with none added.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, shadowOf(activity).nextStartedActivity.flags)

        activity.finishWithResult(Activity.RESULT_OK)
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    @Test
    fun `the clipboard is cleared once when its sensitive data flag is set`() {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val preferences = AndroidUserPreferencesWrapper(context)
        // A new worker is built for each run because a ListenableWorker instance is started only
        // once. The input names the preference key whose flag decides the clearing.
        val worker = { TestListenableWorkerBuilder<ClipboardCleaning>(context).setInputData(workDataOf("SENSIBLE_DATA_KEY" to "IBAN")).build() }

        clipboard.setPrimaryClip(ClipData.newPlainText("iban", "FR76"))
        // With the flag unset, the worker still succeeds but leaves the clip in place.
        assertEquals(ListenableWorker.Result.success(), worker().startWork().get())
        assertTrue(clipboard.hasPrimaryClip())

        // Once the flag is true, the worker clears the clipboard and resets the flag to false.
        preferences.putBoolean("IBAN", true)
        assertEquals(ListenableWorker.Result.success(), worker().startWork().get())
        assertFalse(clipboard.hasPrimaryClip())
        assertFalse(preferences.getBoolean("IBAN"))
    }
}
