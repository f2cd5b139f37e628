/*
 * Builds the screen state for the list of company (inter-company) direct debit mandates on one
 * account. The view model fetches mandates and accounts through DirectDebitUseCase, matches each
 * mandate to its account, splits mandates into "to validate" and "other" groups, and assembles an
 * ordered list of CompanyMandateEntry rows that is emitted as ShowContent with a manage-permission
 * flag. Failures become a single error row. UI actions such as detail, filter, search and
 * explanation clicks are forwarded as one-shot effects, and loadTag reports the count of mandates
 * awaiting validation to analytics.
 */
package fr.lantabex.pulsar.directdebit.ui.companymandates.list

import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.stringFactoryOf
import fr.lantabex.pulsar.directdebit.R
import fr.lantabex.pulsar.directdebit.configuration.DirectDebitFeatures
import fr.lantabex.pulsar.directdebit.configuration.DirectDebitUserFeatures
import fr.lantabex.pulsar.directdebit.domain.model.CompanyMandate
import fr.lantabex.pulsar.directdebit.domain.model.CompanyMandateStatusEnum
import fr.lantabex.pulsar.directdebit.domain.usecase.DirectDebitUseCase
import fr.lantabex.pulsar.directdebit.ui.common.DirectDebitType
import fr.lantabex.pulsar.directdebit.ui.main.model.DirectDebitAccountUIModel
import fr.lantabex.pulsar.sdk.configuration.hasHabilitation
import fr.lantabex.pulsar.sdk.configuration.isFeatureEnabled
import fr.lantabex.pulsar.sdk.configuration.PulsarConfiguration
import fr.lantabex.pulsar.sdk.ui.error.isFunctionalError
import fr.lantabex.pulsar.sdk.ui.mvi.BaseViewModel
import fr.lantabex.pulsar.sdk.ui.mvi.DispatcherProvider
import fr.lantabex.pulsar.sdk.utils.analytics.TagManager
import fr.lantabex.pulsar.sdk.utils.extension.kotlin.toDate
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.toStringFactory
import fr.lantabex.pulsar.ui.widget.InfoBox

/**
 * Starts in Loading; accountId is the account handed to the use case in start.
 */
internal class DirectDebitCompanyMandatesViewModel(
    dispatcherProvider: DispatcherProvider,
    private val directDebitUseCase: DirectDebitUseCase,
    private val configuration: PulsarConfiguration,
    private val tagManager: TagManager,
    private val accountId: String
) :
    BaseViewModel<DirectDebitCompanyMandatesState, DirectDebitCompanyMandatesEffect>(
        dispatcherProvider,
        DirectDebitCompanyMandatesState.Loading
    ) {

    /**
     * Appends the part of the list that sits after the search row, for when there are mandates to
     * validate and for when there are none. hasOtherCompanyMandatesUi decides whether an "other"
     * heading or an empty-list row follows.
     */
    private fun addValidationRows(
        companyMandatesUiToValidate: List<CompanyMandateEntry>,
        companyMandatesUiRows: MutableList<CompanyMandateEntry>,
        hasOtherCompanyMandatesUi: Boolean
    ) {
        // With mandates to validate: an informative box, a heading, those mandates, then an
        // "other" heading only if other mandates come next.
        if (companyMandatesUiToValidate.isNotEmpty()) {
            companyMandatesUiRows.add(
                CompanyMandateEntry.InfoBox(
                    stringFactoryOf(R.string.company_mandates_to_validate_info_title),
                    stringFactoryOf(R.string.company_mandates_to_validate_info_message),
                    null,
                    InfoBox.InfoBoxStyle.INFORMATIVE
                )
            )
            companyMandatesUiRows.add(
                CompanyMandateEntry.Title(
                    stringFactoryOf(R.string.company_mandates_to_validate_title),
                )
            )
            companyMandatesUiRows.addAll(companyMandatesUiToValidate)
            if (hasOtherCompanyMandatesUi) {
                companyMandatesUiRows.add(
                    CompanyMandateEntry.Title(
                        stringFactoryOf(R.string.company_mandates_other_title)
                    )
                )
            }
        } else {
            // With none to validate, a neutral box with a link is shown instead; if there are no
            // other mandates either, an EmptyList row follows, so the list never shows only the
            // search row and the box.
            companyMandatesUiRows.add(
                CompanyMandateEntry.InfoBox(
                    stringFactoryOf(R.string.company_mandates_info_title),
                    stringFactoryOf(R.string.company_mandates_info_message),
                    stringFactoryOf(R.string.company_mandates_info_link),
                    InfoBox.InfoBoxStyle.NEUTRAL
                )
            )
            if (!hasOtherCompanyMandatesUi) {
                companyMandatesUiRows.add(CompanyMandateEntry.EmptyList())
            }
        }
    }

    private fun addOtherMandateRows(
        otherCompanyMandatesUi: List<CompanyMandateEntry>,
        companyMandatesUiRows: MutableList<CompanyMandateEntry>,
    ) {
        if (otherCompanyMandatesUi.isNotEmpty()) {
            companyMandatesUiRows.addAll(otherCompanyMandatesUi)
        }
    }

    /**
     * companyMandates.first controls the count label and companyMandates.second holds the
     * mandates. Example with validation enabled, two TO_VALIDATE and three other mandates:
     * SearchAndFilter, InfoBox, Title, two mandates, "other" Title, three mandates, then the Label
     * if first is true.
     */
    private suspend fun displayCompanyMandateRows(
        companyMandates: Pair<Boolean, List<CompanyMandate>>,
        accounts: List<DirectDebitAccountUIModel>
    ) {
        // sortedBy puts mandates whose date key is null before dated ones; the sorted order holds
        // within both groups. A null account reference is treated as an empty string, and the
        // first matching account wins.
        val companyMandatesUI =
            companyMandates.second.sortedBy { it.date?.toDate() }.map { companyMandate ->
                // The mandate's account reference contains the account id
                val account =
                    accounts.firstOrNull { (companyMandate.account ?: "").contains(it.id) }
                CompanyMandateUIModel.create(companyMandate, account)
            }.map {
                CompanyMandateEntry.CompanyMandate(it)
            }
        val companyMandatesUiToValidate =
            if (configuration.isFeatureEnabled(DirectDebitFeatures.DIRECT_DEBIT_COMPANY_MANDATES_VALIDATION)) {
                companyMandatesUI.filter {
                    it.item.status.status == CompanyMandateStatusEnum.TO_VALIDATE
                }
            } else {
                emptyList()
            }
        val otherCompanyMandatesUi = companyMandatesUI.filter {
            it.item.status.status != CompanyMandateStatusEnum.TO_VALIDATE
        }

        val companyMandatesUiRows = mutableListOf<CompanyMandateEntry>()
        // The search/filter row is always the first row of the content.
        val searchAndFilter =
            directDebitUseCase.getSearchAndFilter(DirectDebitType.COMPANY_MANDATE)
        companyMandatesUiRows.add(CompanyMandateEntry.SearchAndFilter(searchAndFilter))

        addValidationRows(
            companyMandatesUiToValidate,
            companyMandatesUiRows,
            otherCompanyMandatesUi.isNotEmpty()
        )
        addOtherMandateRows(otherCompanyMandatesUi, companyMandatesUiRows)

        // The count is the size of every mandate fetched, including any left out of both groups.
        if (companyMandates.first) {
            companyMandatesUiRows.add(
                CompanyMandateEntry.Label(
                    stringFactoryOf(
                        R.string.company_mandates_count_label,
                        companyMandates.second.size.toString()
                    )
                )
            )
        }
        emitState(
            DirectDebitCompanyMandatesState.ShowContent(
                companyMandatesUiRows,
                canManageCompanyMandates()
            )
        )
    }

    /**
     * Managing requires both the user habilitation and the creation feature flag.
     */
    private fun canManageCompanyMandates(): Boolean {
        return configuration.user.habilitations.hasHabilitation(
            DirectDebitUserFeatures.PRLV_A_P_MANDAT_GERER,
            false
        ) && configuration.isFeatureEnabled(
            DirectDebitFeatures.DIRECT_DEBIT_COMPANY_MANDATES_CREATE
        )
    }

    /**
     * Loads mandates, then accounts, then the flag, one after another inside one execute block.
     * Any of them failing lands in the second block.
     */
    private fun loadCompanyMandates() {
        execute({
            val companyMandates =
                directDebitUseCase.getDirectDebits(
                    type = DirectDebitType.COMPANY_MANDATE
                ).filterIsInstance<CompanyMandate>()
            val accounts = directDebitUseCase.getAccounts()
            val hasOtherCompanyMandates = directDebitUseCase.hasOtherCompanyMandates(
            )
            displayCompanyMandateRows(
                Pair(hasOtherCompanyMandates, companyMandates),
                accounts
            )
        }, {
            // Functional errors show their message; others show a generic error. Either way the
            // list holds only that row, and managing is turned off.
            val errorState = if (it.isFunctionalError()) {
                CompanyMandateEntry.Error(it.message?.toStringFactory())
            } else {
                CompanyMandateEntry.GenericError
            }
            emitState(
                DirectDebitCompanyMandatesState.ShowContent(
                    listOf(
                        errorState
                    ), false
                )
            )
        })
    }

    /**
     * Fetches the mandates again, separately from the displayed list, only to send the page-load
     * event; it emits no state.
     */
    fun loadTag() {
        execute({
            val companyMandates =
                directDebitUseCase.getDirectDebits(
                    type = DirectDebitType.COMPANY_MANDATE
                ).filterIsInstance<CompanyMandate>()
            // Matches on status code rather than the status enum used for grouping. A null status
            // never counts.
            val cardsToValidate =
                companyMandates.filter { it.status?.code == CompanyMandateStatusEnum.TO_VALIDATE.code }

            // The number of mandates awaiting validation is sent as a string parameter.
            tagManager.trackEvent(
                "moyensdepaiement_application_Pageload_moyensdepaiement_prelevements_mandatsinterentreprises",
                "opeValidation" to cardsToValidate.size.toString()
            )
        })
    }

    /**
     * Only the mandate id is passed to the detail navigation effect.
     */
    fun onMandateClicked(companyMandateUIModel: CompanyMandateUIModel) {
        execute({
            sendEffect(
                DirectDebitCompanyMandatesEffect.GoToDetail(
                    companyMandateUIModel.id
                )
            )
        })
    }

    fun onMandateServiceExplanationClicked() {
        execute({
            sendEffect(
                DirectDebitCompanyMandatesEffect.ShowServiceExplanation
            )
        })
    }

    /**
     * Only initializes the use case for this account and the company-mandate type; rows appear
     * once refreshCompanyMandates runs.
     */
    fun start() {
        execute({
            directDebitUseCase.initialize(accountId, DirectDebitType.COMPANY_MANDATE)
        })
    }

    /**
     * Each call runs a full reload and replaces the previous content.
     */
    fun refreshCompanyMandates() {
        loadCompanyMandates()
    }

    fun onFilterClicked() {
        execute({
            sendEffect(
                DirectDebitCompanyMandatesEffect.OnFilter
            )
        })
    }

    fun onSearchClicked() {
        execute({
            sendEffect(
                DirectDebitCompanyMandatesEffect.OnSearch
            )
        })
    }
}
