/*
 * Shows a company's inter-company direct debit mandates as a list built from ViewModel state, and
 * turns ViewModel effects into navigation through the hosting DirectDebitMainActivity. The account
 * id comes from the fragment arguments and is passed to the ViewModel when it is created. Each
 * ShowContent state rebuilds the RecyclerView adapter, mapping every CompanyMandateEntry to an
 * item adapter. Clicks in those items go back to the ViewModel, which answers with effects. The
 * ViewModel is started once in onViewCreated and refreshed on every onResume.
 */
package fr.lantabex.pulsar.directdebit.ui.companymandates.list

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import fr.lantabex.pulsar.directdebit.R
import fr.lantabex.pulsar.directdebit.configuration.openCompanyMandateDetail
import fr.lantabex.pulsar.directdebit.configuration.openCompanyMandateFilter
import fr.lantabex.pulsar.directdebit.configuration.openCompanyMandateSearch
import fr.lantabex.pulsar.directdebit.configuration.openDirectDebitHelp
import fr.lantabex.pulsar.directdebit.databinding.DirectDebitCompanyMandatesFragmentBinding
import fr.lantabex.pulsar.directdebit.ui.companymandates.list.adapter.DirectDebitCompanyMandateAdapter
import fr.lantabex.pulsar.directdebit.ui.companymandates.list.adapter.DirectDebitCompanyMandateSearchFilterAdapter
import fr.lantabex.pulsar.directdebit.ui.main.DirectDebitMainActivity
import fr.lantabex.pulsar.sdk.ui.mvi.MviFragment
import fr.lantabex.pulsar.sdk.ui.utils.delegate.fragmentViewBinding
import fr.lantabex.pulsar.ui.adapters.GenericMessageItemAdapter
import fr.lantabex.pulsar.ui.adapters.InfoBoxItemAdapter
import fr.lantabex.pulsar.ui.adapters.SectionItemAdapter
import fr.lantabex.pulsar.ui.adapters.TextItemAdapter
import fr.lantabex.pulsar.ui.recyclerview.addFooter
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.GenericRecyclerViewAdapter
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.ItemAdapter
import fr.lantabex.pulsar.ui.utils.DialogButtons
import fr.lantabex.pulsar.ui.utils.simpleModalDialog
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

internal class DirectDebitCompanyMandatesFragment :
    MviFragment(R.layout.direct_debit_company_mandates_fragment) {

    private val binding by fragmentViewBinding(DirectDebitCompanyMandatesFragmentBinding::bind)

    // Falls back to an empty id when the argument is missing
    private val accountId by lazy {
        // With no arguments at all, the let yields null and orEmpty turns it into an empty id.
        arguments?.let { bundle ->
            if (Build.VERSION.SDK_INT >= 33) {
                bundle.getParcelable("EXTRA_DIRECT_DEBIT_ACCOUNT_ID", String::class.java)
            } else {
                bundle.get("EXTRA_DIRECT_DEBIT_ACCOUNT_ID") as? String
            }
        }.orEmpty()
    }

    /**
     * Reading accountId here resolves the lazy value, so arguments must be set before the
     * ViewModel is first used; newInstance sets them right after construction.
     */
    private val viewModel by viewModel<DirectDebitCompanyMandatesViewModel> {
        parametersOf(
            accountId
        )
    }

    private fun getAdapter(item: CompanyMandateEntry): ItemAdapter<*> {
        // The when is returned with no else branch, so a new CompanyMandateEntry subtype needs its
        // own branch here or the code no longer compiles.
        return when (item) {
            is CompanyMandateEntry.SearchAndFilter -> DirectDebitCompanyMandateSearchFilterAdapter(
                item,
                onSearchClicked = viewModel::onSearchClicked,
                onFilterClicked = viewModel::onFilterClicked
            )

            is CompanyMandateEntry.CompanyMandate -> DirectDebitCompanyMandateAdapter(
                item,
                ::onMandateClicked
            )

            is CompanyMandateEntry.Title -> SectionItemAdapter(item)
            is CompanyMandateEntry.InfoBox -> InfoBoxItemAdapter(item, item.text?.let {
                { viewModel.onMandateServiceExplanationClicked() }
            })
            is CompanyMandateEntry.Error -> GenericMessageItemAdapter(item)
            is CompanyMandateEntry.Label -> TextItemAdapter(item)
            is CompanyMandateEntry.EmptyList -> GenericMessageItemAdapter(item)
            is CompanyMandateEntry.GenericError -> GenericMessageItemAdapter(item)
        }
    }

    private fun displayMandates(mandatesEntries: List<CompanyMandateEntry>) {
        binding.companyMandateRecyclerView.run {
            // Every call builds a fresh adapter from the full entry list rather than updating the
            // existing one.
            adapter = GenericRecyclerViewAdapter(mandatesEntries.map { getAdapter(it) })
            // Removing the item animator turns off RecyclerView's add, remove and change
            // animations when the list is redrawn.
            itemAnimator = null
            addFooter(R.layout.direct_debit_company_mandates_footer)
        }
    }

    private fun onMandateClicked(companyMandateUIModel: CompanyMandateUIModel) {
        // The event is tracked before the click reaches the ViewModel. The status is sent as its
        // label string resolved in the current locale, not as a code.
        tagManager.trackEvent(
            "moyensdepaiement_application_Pageload_moyensdepaiement_prelevements_detailmandatsinterentreprises",
            "statutOperation" to getString(companyMandateUIModel.status.status.labelRes)
        )
        viewModel.onMandateClicked(companyMandateUIModel)
    }

    /**
     * When the fragment is not hosted by DirectDebitMainActivity, the activity is null and the
     * help click does nothing.
     */
    private fun onHelpClicked(directDebitMainActivity: DirectDebitMainActivity?, view: View) {
        directDebitMainActivity?.let {
            it.openDirectDebitHelp(it.helpLauncher)
        }
    }

    private fun showServiceExplanationDialog() {
        // Shows nothing when the fragment is not attached to an activity.
        activity?.let { context ->
            simpleModalDialog(
                context,
                title = R.string.direct_debit_company_mandates_service_explanation_title,
                message = R.string.direct_debit_company_mandates_service_explanation_message,
                buttons = DialogButtons.Single(getString(R.string.direct_debit_company_mandates_service_explanation_button))
            ).show()
        }
    }

    override fun onResume() {
        super.onResume()
        // The list is reloaded on every resume, including returns from the screens opened through
        // mandateLauncher.
        viewModel.refreshCompanyMandates()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Resolved once per view. If the host is another activity, detail, search, filter and help
        // navigation are all skipped without error.
        val directDebitMainActivity = activity as? DirectDebitMainActivity

        binding.helpButton.run {
            setOnClickListener { view -> onHelpClicked(directDebitMainActivity, view) }
        }

        observeState(viewModel) { state ->
            when (state) {
                is DirectDebitCompanyMandatesState.ShowContent -> {
                    // The content steps run inside the block passed to stopShimmer rather than
                    // straight away, so the list and dock appear only when that block runs.
                    binding.loadingShimmer.root.stopShimmer {
                         viewModel.loadTag()
                         displayMandates(state.mandatesEntries)
                         binding.companyMandateRecyclerView.visibility = View.VISIBLE
                         // The dock follows the state's flag, whereas the list is always made
                         // visible here.
                         binding.dock.visibility = if (state.isDockVisible) View.VISIBLE else View.GONE
                    }
                }
                is DirectDebitCompanyMandatesState.Loading -> {
                    // While loading, only the shimmer shows; the list and dock are hidden until
                    // the next ShowContent.
                    binding.loadingShimmer.root.startShimmer()
                    binding.companyMandateRecyclerView.visibility = View.GONE
                    binding.dock.visibility = View.GONE
                }
            }
        }

        observeEffect(viewModel) { effect ->
            when (effect) {
                is DirectDebitCompanyMandatesEffect.GoToDetail -> {
                    if (directDebitMainActivity != null) {
                        // Detail, search and filter all open through mandateLauncher, while help
                        // uses helpLauncher.
                        directDebitMainActivity.openCompanyMandateDetail(effect.companyMandateId, directDebitMainActivity.mandateLauncher)
                    }
                }
                is DirectDebitCompanyMandatesEffect.ShowServiceExplanation -> showServiceExplanationDialog()
                is DirectDebitCompanyMandatesEffect.OnSearch -> directDebitMainActivity?.openCompanyMandateSearch(directDebitMainActivity.mandateLauncher)
                is DirectDebitCompanyMandatesEffect.OnFilter -> directDebitMainActivity?.openCompanyMandateFilter(directDebitMainActivity.mandateLauncher)
            }
        }

        // onViewCreated runs before onResume, so the first display calls start, which sets the
        // account, and then refreshCompanyMandates. Later resumes, such as returning from the
        // detail, search or filter screens, only refresh.
        viewModel.start()
    }

    companion object {

        /**
         * Returns a new instance of [DirectDebitCompanyMandatesFragment].
         */
        fun newInstance(accountId: String) =
            DirectDebitCompanyMandatesFragment().apply {
                // This key must stay the same as the one read in accountId, or the fragment falls
                // back to an empty id.
                arguments = bundleOf(
                    "EXTRA_DIRECT_DEBIT_ACCOUNT_ID" to accountId
                )
            }
    }
}
