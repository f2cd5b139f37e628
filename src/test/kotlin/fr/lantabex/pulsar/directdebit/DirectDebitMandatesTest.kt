package fr.lantabex.pulsar.directdebit

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import fr.lantabex.pulsar.app.BackendRule
import fr.lantabex.pulsar.directdebit.configuration.DirectDebitFeatures
import fr.lantabex.pulsar.directdebit.configuration.DirectDebitUserFeatures
import fr.lantabex.pulsar.directdebit.domain.model.CompanyMandateStatusEnum
import fr.lantabex.pulsar.directdebit.ui.companymandates.list.CompanyMandateEntry
import fr.lantabex.pulsar.directdebit.ui.companymandates.list.DirectDebitCompanyMandatesEffect
import fr.lantabex.pulsar.directdebit.ui.companymandates.list.DirectDebitCompanyMandatesState
import fr.lantabex.pulsar.directdebit.ui.companymandates.list.DirectDebitCompanyMandatesViewModel
import fr.lantabex.pulsar.directdebit.ui.coremandates.coremandatedetailedinformation.CoreMandateDetailedInformationActivity
import fr.lantabex.pulsar.sdk.configuration.Habilitations
import fr.lantabex.pulsar.sdk.configuration.ModuleConfiguration
import fr.lantabex.pulsar.sdk.configuration.PulsarConfiguration
import fr.lantabex.pulsar.sdk.configuration.habilitations.HabilitationKey
import fr.lantabex.pulsar.sdk.domain.model.UserParameters
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.interpret
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.toStringFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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

/** DD-CORE-MANDATE-DETAIL and DD-COMPANY-MANDATES, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class DirectDebitMandatesTest {

    @get:Rule
    val standIn = BackendRule()
    private val backend get() = standIn.backend
    private val koin get() = GlobalContext.get()
    private val context get() = RuntimeEnvironment.getApplication()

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
        assertEquals(listOf("No resource at /bapi/mandate/v1/accounts/A1/coreMandates/M8"), openMandate("M8").visibleTexts())
    }

    private fun mandate(id: String, status: String, date: String) = mapOf(
        "identifier" to mapOf("coreId" to id), "creditorLabel" to "Creditor $id", "accountNumber" to "FR76 0001",
        "uniqueMandateReference" to "RUM-$id", "status" to mapOf("code" to status), "date" to date, "account" to "acc/A1"
    )

    private fun companyMandates(): DirectDebitCompanyMandatesViewModel =
        koin.get<DirectDebitCompanyMandatesViewModel> { parametersOf("A1") }.apply { start(); refreshCompanyMandates() }

    private fun DirectDebitCompanyMandatesViewModel.content(): DirectDebitCompanyMandatesState.ShowContent {
        idleUntil { state.value is DirectDebitCompanyMandatesState.ShowContent }
        return state.value as DirectDebitCompanyMandatesState.ShowContent
    }

    private fun CompanyMandateEntry.describe(): String = when (this) {
        is CompanyMandateEntry.CompanyMandate -> "${item.id} ${item.status.status} ${item.accountNumber.interpret(context)} ${item.accountLabel}"
        is CompanyMandateEntry.Title -> title.interpret(context)
        is CompanyMandateEntry.Label -> text.interpret(context)
        is CompanyMandateEntry.InfoBox -> "${style}: ${title.interpret(context)}"
        is CompanyMandateEntry.EmptyList -> "empty: ${title.interpret(context)}"
        else -> toString()
    }

    @Test
    fun `an account's company mandates, search, the block to validate by date, the others, the count, a click opens one`() {
        backend.resources["/mandate/v1/accounts/A1/companyMandates"] = mapOf(
            "items" to listOf(mandate("C1", "ACCEPTED", "2024-05-01"), mandate("C2", "TO_VALIDATE", "2024-04-01"),
                mandate("C3", "TO_VALIDATE", "2024-02-01")),
            "otherMandatesIndicator" to true
        )
        backend.resources["/mandate/v1/accounts"] = mapOf(
            "items" to listOf(mapOf("id" to "A1", "label" to "Pro account", "accountNumber" to "0001", "maskedAccountNumber" to "**01"))
        )
        val viewModel = companyMandates()
        val shown = viewModel.content()
        assertEquals(
            listOf(
                "SearchAndFilter(shouldDisplayBadge=false)", "INFORMATIVE: Mandates to validate", "To validate",
                "C3 TO_VALIDATE t0 **01 Pro account", "C2 TO_VALIDATE t0 **01 Pro account", "Other mandates",
                "C1 ACCEPTED t0 **01 Pro account", "3 company mandates"
            ),
            shown.mandatesEntries.map { it.describe() }
        )
        assertFalse(shown.isDockVisible)

        viewModel.onMandateClicked((shown.mandatesEntries[3] as CompanyMandateEntry.CompanyMandate).item)
        assertEquals(DirectDebitCompanyMandatesEffect.GoToDetail("C3"), viewModel.nextEffect())
        viewModel.onMandateServiceExplanationClicked()
        assertEquals(DirectDebitCompanyMandatesEffect.ShowServiceExplanation, viewModel.nextEffect())
    }

    @Test
    fun `without validation only the others show, with the service box, management needs the right and the flag`() {
        backend.resources["/mandate/v1/accounts/A1/companyMandates"] = mapOf("items" to listOf(mandate("C2", "TO_VALIDATE", "2024-04-01")))
        backend.resources["/mandate/v1/accounts"] = mapOf("items" to emptyList<Any>())
        val manager = object : Habilitations {
            override fun isHabilitationEnabled(habilitation: HabilitationKey) = habilitation == DirectDebitUserFeatures.PRLV_A_P_MANDAT_GERER
        }
        val flags = ModuleConfiguration(
            "directdebit", "".toStringFactory(),
            mapOf(DirectDebitFeatures.DIRECT_DEBIT_COMPANY_MANDATES_CREATE to true)
        )
        loadKoinModules(module { single { PulsarConfiguration(listOf(flags), UserParameters(habilitations = manager)) } })
        val shown = companyMandates().content()
        assertEquals(
            listOf("SearchAndFilter(shouldDisplayBadge=false)", "NEUTRAL: Company mandates", "empty: K"),
            shown.mandatesEntries.map { it.describe() }
        )
        assertTrue(shown.isDockVisible)
    }

    @Test
    fun `a functional error shows the server's message, any other failure the generic error`() {
        assertEquals(
            listOf(CompanyMandateEntry.Error("No resource at /bapi/mandate/v1/accounts/A1/companyMandates".toStringFactory())),
            companyMandates().content().mandatesEntries
        )
        backend.stop()
        assertEquals(listOf(CompanyMandateEntry.GenericError), companyMandates().content().mandatesEntries)
    }
}
