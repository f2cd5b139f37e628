/*
 * Covers two screens of the direct debit module. The core mandate detail screen is opened with an
 * account and a mandate id; the tests check its rows and that a failed load becomes a single error
 * row. The company mandates view model is taken from Koin for account A1. Its dock visibility
 * depends on both a user habilitation and a feature flag, and its error entry depends on the kind
 * of failure. These tests register the configuration through Koin, then start the view model and
 * read its ShowContent state.
 */
package fr.lantabex.pulsar.directdebit

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import fr.lantabex.pulsar.app.BackendRule
import fr.lantabex.pulsar.directdebit.configuration.DirectDebitFeatures
import fr.lantabex.pulsar.directdebit.configuration.DirectDebitUserFeatures
import fr.lantabex.pulsar.directdebit.ui.companymandates.list.CompanyMandateEntry
import fr.lantabex.pulsar.directdebit.ui.companymandates.list.DirectDebitCompanyMandatesState
import fr.lantabex.pulsar.directdebit.ui.companymandates.list.DirectDebitCompanyMandatesViewModel
import fr.lantabex.pulsar.directdebit.ui.coremandates.coremandatedetailedinformation.CoreMandateDetailedInformationActivity
import fr.lantabex.pulsar.sdk.configuration.Habilitations
import fr.lantabex.pulsar.sdk.configuration.ModuleConfiguration
import fr.lantabex.pulsar.sdk.configuration.PulsarConfiguration
import fr.lantabex.pulsar.sdk.configuration.habilitations.HabilitationKey
import fr.lantabex.pulsar.sdk.domain.model.UserParameters
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.toStringFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A core mandate's details, and the company mandates' dock and error rules, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class DirectDebitMandatesTest {

    /**
     * Backend for each test; paths without a resource answer with a "No resource at ..." error.
     */
    @get:Rule
    val standIn = BackendRule()
    private val backend get() = standIn.backend
    private val koin get() = GlobalContext.get()
    private val context get() = RuntimeEnvironment.getApplication()

    /**
     * Waits for at least one row, so a lone error row also ends the wait; returns the list so its
     * texts can be read.
     */
    private fun openMandate(mandateId: String): View {
        val intent = Intent(context, CoreMandateDetailedInformationActivity::class.java)
            .putExtra(CoreMandateDetailedInformationActivity.EXTRA_ACCOUNT_ID, "A1")
            .putExtra(CoreMandateDetailedInformationActivity.EXTRA_MANDATE_ID, mandateId)
        val list = Robolectric.buildActivity(CoreMandateDetailedInformationActivity::class.java, intent).setup().get()
            .findViewById<RecyclerView>(R.id.recyclerView)
        idleUntil { list.childCount > 0 }
        return list
    }

    @Test
    fun `a core mandate's detail rows, the pro sticker on the creditor only, a failure is one error row`() {
        // professional set to true adds the "Pro" sticker, which the expected texts place right
        // after the creditor name and nowhere else.
        backend.resources["/mandate/v1/accounts/A1/coreMandates/M7"] = mapOf(
            "creditorLabel" to "Water Co", "creditorIdentifier" to "FR12ZZZ123456", "uniqueMandateReference" to "RUM-7",
            "signatureDate" to "2024-03-01", "professional" to true
        )
        assertEquals(
            listOf(
                "Creditor", "Water Co", "Pro", "Creditor identifier", "FR12ZZZ123456",
                "Mandate reference", "RUM-7", "Signature date", "2024-03-01"
            ),
            openMandate("M7").visibleTexts()
        )
        // M8 has no resource, so the only text is the server's message, including the /bapi
        // prefix.
        assertEquals(listOf("No resource at /bapi/mandate/v1/accounts/A1/coreMandates/M8"), openMandate("M8").visibleTexts())
    }

    /**
     * Starts the view model and asks it to refresh; each call builds the view model again, so the
     * second call at 379 loads after the backend has stopped.
     */
    private fun companyMandates(): DirectDebitCompanyMandatesViewModel =
        koin.get<DirectDebitCompanyMandatesViewModel> { parametersOf("A1") }.apply { start(); refreshCompanyMandates() }

    private fun DirectDebitCompanyMandatesViewModel.content(): DirectDebitCompanyMandatesState.ShowContent {
        idleUntil { state.value is DirectDebitCompanyMandatesState.ShowContent }
        return state.value as DirectDebitCompanyMandatesState.ShowContent
    }

    @Test
    fun `the company mandates' management dock shows with its right and its flag`() {
        backend.resources["/mandate/v1/accounts/A1/companyMandates"] = mapOf("items" to emptyList<Any>())
        backend.resources["/mandate/v1/accounts"] = mapOf("items" to emptyList<Any>())
        // Grants only PRLV_A_P_MANDAT_GERER; every other key is refused.
        val manager = object : Habilitations {
            override fun isHabilitationEnabled(habilitation: HabilitationKey) = habilitation == DirectDebitUserFeatures.PRLV_A_P_MANDAT_GERER
        }
        // Module named "directdebit" with the company mandate creation flag switched on.
        val flags = ModuleConfiguration(
            "directdebit", "".toStringFactory(),
            mapOf(DirectDebitFeatures.DIRECT_DEBIT_COMPANY_MANDATES_CREATE to true)
        )
        // Replaces PulsarConfiguration so the view model reads both the flag and the user's
        // habilitations; the dock needs both.
        loadKoinModules(module { single { PulsarConfiguration(listOf(flags), UserParameters(habilitations = manager)) } })
        assertTrue(companyMandates().content().isDockVisible)
    }

    @Test
    fun `a functional error shows the server's message, any other failure the generic error`() {
        // No companyMandates resource is set, so the server's error message is carried into an
        // Error entry.
        assertEquals(
            listOf(CompanyMandateEntry.Error("No resource at /bapi/mandate/v1/accounts/A1/companyMandates".toStringFactory())),
            companyMandates().content().mandatesEntries
        )
        // With the backend stopped there is no server answer at all, and the entry falls back to
        // GenericError.
        backend.stop()
        assertEquals(listOf(CompanyMandateEntry.GenericError), companyMandates().content().mandatesEntries)
    }
}
