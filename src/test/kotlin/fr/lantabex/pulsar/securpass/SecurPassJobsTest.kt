/*
 * Exercises SecurPass repositories, notification pressure rules and outband screens through the
 * Koin graph and the backend of BackendRule, whose riaFiles and resources maps decide what the
 * server returns. The repository tests change those maps between calls, which moves the answers
 * from the server to cached or local data. The notification tests build
 * SecurPassNotificationActivationHandler with a configuration that holds only the features given.
 * They switch system notifications on and off through Robolectric's NotificationManager shadow.
 * The adapter test creates and binds each row through GenericRecyclerViewAdapter and reads the
 * visible texts in order.
 */
package fr.lantabex.pulsar.securpass

import android.app.NotificationManager
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import fr.lantabex.pulsar.securpass.ui.validation.outband.context.TransactionDetails
import fr.lantabex.pulsar.securpass.ui.validation.outband.context.adapters.IconTransactionDetailsAdapter
import fr.lantabex.pulsar.securpass.ui.validation.outband.context.adapters.InfoboxTransactionDetailsAdapter
import fr.lantabex.pulsar.securpass.ui.validation.outband.context.adapters.TitleTransactionDetailsAdapter
import fr.lantabex.pulsar.securpass.ui.validation.outband.context.adapters.TransactionDetailsAdapter
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.GenericRecyclerViewAdapter
import fr.lantabex.pulsar.app.BackendRule
import fr.lantabex.pulsar.comm.bapi.model.securpass.SecurPassGenericOperationBapi
import fr.lantabex.pulsar.sdk.authentication.securpass.SecurPassRepository
import fr.lantabex.pulsar.sdk.configuration.ModuleConfiguration
import fr.lantabex.pulsar.sdk.configuration.PulsarConfiguration
import fr.lantabex.pulsar.sdk.domain.securpass.notification.NotificationActivationHandler
import fr.lantabex.pulsar.sdk.utils.notification.NotificationController
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.toStringFactory
import fr.lantabex.pulsar.securpass.configuration.SecurPassFeatures
import fr.lantabex.pulsar.securpass.domain.notification.SecurPassNotificationActivationHandler
import fr.lantabex.pulsar.securpass.domain.repository.SecurPassCleanStateHelper
import fr.lantabex.pulsar.securpass.domain.repository.SecurPassGenericOperationRepository
import fr.lantabex.pulsar.securpass.ui.notification.onboarding.OnBoardingSecurPassNotificationFragment
import fr.lantabex.pulsar.securpass.ui.model.SecurPassOperationState
import fr.lantabex.pulsar.securpass.ui.validation.outband.SecurPassOperationUiData
import fr.lantabex.pulsar.securpass.ui.validation.outband.success.toUiData
import fr.lantabex.pulsar.securpass.ui.validation.outband.translation.uidata.IcgAuthenticationTransaction
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.LocalDateTime

@RunWith(RobolectricTestRunner::class)
class SecurPassJobsTest {

    /**
     * A getter, so each use returns the application of the running test.
     */
    private val context: Context get() = RuntimeEnvironment.getApplication()
    private val koin get() = GlobalContext.get()

    @get:Rule
    val standIn = BackendRule(keyStore = true)

    @Test
    fun `a generic operation comes from the server, then from the cache when the server fails, else from the bundled file`() {
        val backend = standIn.backend
        // The server file maps operation ids to their data; only OP1 is present.
        backend.riaFiles["securpass/generic-operations.json"] = mapOf("OP1" to SecurPassGenericOperationBapi(operationTitle = "Transfer"))
        val repository = koin.get<SecurPassGenericOperationRepository>()

        assertEquals("Transfer", repository.getGenericOperation("OP1").blockingGet().operationTitle)
        backend.riaFiles.clear()
        // With the server file gone, OP1 still comes back, from what the first call cached.
        assertEquals("Transfer", repository.getGenericOperation("OP1").blockingGet().operationTitle)
        // OP2 was never served, so it comes from the local data, where its title is empty.
        assertEquals("", repository.getGenericOperation("OP2").blockingGet().operationTitle)
        // getGenericOperationsLocally skips server and cache: OP1 has no local title, while
        // AUTHENTICATION has one.
        assertEquals("", repository.getGenericOperationsLocally("OP1").operationTitle)
        assertEquals("Sign-in to your bank", repository.getGenericOperationsLocally("AUTHENTICATION").operationTitle)
    }

    @Test
    fun `a reset in the app forgets the SecurPass status read and the app's SecurPass state`() {
        val backend = standIn.backend
        val status = "/authenticationFactor/v1/securPass/securPassCheckStatus"
        backend.resources[status] = mapOf("securPassStatus" to mapOf("code" to "ACTIVE"))
        val sdk = koin.get<SecurPassRepository>()
        // ACTIVE reads as enrolled and active.
        assertTrue(sdk.getEnrolmentStatus().blockingGet().isUserEnrolledActive)
        backend.resources[status] = mapOf("securPassStatus" to mapOf("code" to "ON_VALIDATION"))
        // After the server switches to ON_VALIDATION, the same repository still reports active, so
        // the first status read is kept.
        assertTrue(sdk.getEnrolmentStatus().blockingGet().isUserEnrolledActive)
        // A flag in the app's SECURPASS_STATE preferences, so the test can see clearState remove
        // it.
        context.getSharedPreferences("SECURPASS_STATE", Context.MODE_PRIVATE).edit().putBoolean("enrolled", true).commit()

        koin.get<SecurPassCleanStateHelper>().clearState()
        // Once the kept status is forgotten, the next read reaches the server and sees
        // ON_VALIDATION.
        assertTrue(sdk.getEnrolmentStatus().blockingGet().isUserEnrolledLocallyOnValidation)
        assertFalse(context.getSharedPreferences("SECURPASS_STATE", Context.MODE_PRIVATE).contains("enrolled"))
    }

    /**
     * The configuration has one SECURPASS module whose given features are all on; features not
     * given are absent, so handler() has none.
     */
    private fun handler(vararg features: SecurPassFeatures) = SecurPassNotificationActivationHandler(
        PulsarConfiguration(modules = listOf(ModuleConfiguration("SECURPASS", "SecurPass".toStringFactory(), features.associateWith { true }))),
        NotificationController(context),
    )

    @Test
    fun `notification activation is asked within the pressure limits, never once notifications are on`() {
        // One reference time, so every day and hour offset below is measured from the same moment.
        val now = LocalDateTime.now()
        val standard = handler(SecurPassFeatures.STANDARD_NOTIFICATION_PRESSURE)
        // Notifications are off, the precondition for any request.
        shadowOf(context.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        // Standard pressure asks when there was no earlier request, and when the latest was 2 days
        // ago.
        assertTrue(standard.shouldRequestActivation(emptyList()))
        assertTrue(standard.shouldRequestActivation(listOf(now.minusDays(2), now.minusDays(3))))
        // Standard pressure does not ask when the last request was 2 hours ago.
        assertFalse(standard.shouldRequestActivation(listOf(now.minusHours(2))))
        // Reduced pressure still refuses 2 days after the last request.
        assertFalse(handler(SecurPassFeatures.REDUCED_NOTIFICATION_PRESSURE).shouldRequestActivation(listOf(now.minusDays(2))))
        // With no pressure feature at all, the handler never asks.
        assertFalse(handler().shouldRequestActivation(emptyList()))
        // The app's own handler from Koin answers these two cases as the standard one does.
        val inApp = koin.get<NotificationActivationHandler>()
        assertTrue(inApp.shouldRequestActivation(listOf(now.minusDays(2))))
        assertFalse(inApp.shouldRequestActivation(listOf(now.minusHours(2))))
        // SECUR_PERSO alone also refuses 2 hours after the last request.
        assertFalse(handler(SecurPassFeatures.SECUR_PERSO).shouldRequestActivation(listOf(now.minusHours(2))))
        assertTrue(standard.getActivationFragment() is OnBoardingSecurPassNotificationFragment)

        shadowOf(context.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(true)
        // Once notifications are on, it does not ask, even with no earlier request.
        assertFalse(standard.shouldRequestActivation(emptyList()))
    }

    @Test
    fun `an outband operation's result screen shows the texts of how it ended`() {
        // Each name and its "!" form, so every state's data is distinct.
        fun data(name: String) = SecurPassOperationUiData(name.toStringFactory(), "$name!".toStringFactory())
        val transaction = IcgAuthenticationTransaction(data("ok"), data("denied"), data("expired"))
        // The SecurPassOperationState entries, in declaration order, are expected to pick the ok,
        // denied and expired data in turn.
        assertEquals(
            listOf(data("ok"), data("denied"), data("expired")),
            SecurPassOperationState.entries.map { toUiData(transaction, it) }
        )
    }

    @Test
    fun `the outband operation's details show their titles, label-value rows, information box and icon`() {
        // One row of each kind: a title, a label-value row, an information box and an icon.
        val rows = listOf(
            TitleTransactionDetailsAdapter(TransactionDetails.Title("Transfer".toStringFactory())),
            TransactionDetailsAdapter(TransactionDetails.Text("Amount".toStringFactory(), "12 EUR".toStringFactory())),
            InfoboxTransactionDetailsAdapter(TransactionDetails.Infobox("Check".toStringFactory(), "the payee".toStringFactory())),
            IconTransactionDetailsAdapter(Unit),
        )
        val adapter = GenericRecyclerViewAdapter(rows)
        val parent = FrameLayout(context)
        // For each position, creates a holder of that row's view type, binds it and keeps its item
        // view.
        val views = rows.indices.map { position ->
            adapter.onCreateViewHolder(parent, adapter.getItemViewType(position)).also { adapter.onBindViewHolder(it, position) }.itemView
        }
        // Collects the texts of visible TextViews depth-first; hidden ones drop out, so a row's
        // unused text views do not count.
        fun texts(view: View): List<String> =
            if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
            else listOfNotNull((view as? TextView)?.takeIf { it.isVisible }?.text?.toString())
        // Texts appear in row order, and within a row in view order.
        assertEquals(listOf("Transfer", "Amount", "12 EUR", "Check", "the payee"), views.flatMap(::texts))
        // The icon row's view is itself an ImageView.
        assertTrue(views.last() is ImageView)
    }
}
