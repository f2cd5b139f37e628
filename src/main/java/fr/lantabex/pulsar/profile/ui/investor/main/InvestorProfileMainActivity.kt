/*
 * Shows the investor survey summary screen, a recycler list of header and survey card rows driven
 * by an MVI view model. Each resume asks the view model to reload. State updates show a shimmer
 * placeholder, fill the list once the shimmer stops, or route to generic error handling. Effects
 * open a web view or close the screen. The buttons either forward to the view model or navigate to
 * the digital documents destination, and tapping a card opens that survey's detail screen.
 */
package fr.lantabex.pulsar.profile.ui.investor.main

import android.os.Bundle

import androidx.core.view.isVisible

import fr.lantabex.pulsar.profile.databinding.InvestorProfileMainActivityBinding
import fr.lantabex.pulsar.profile.ui.controller.navigation.openSurveyDetailScreen
import fr.lantabex.pulsar.profile.ui.investor.main.adapter.SurveyCardAdapter
import fr.lantabex.pulsar.profile.ui.investor.main.adapter.SurveyHeaderAdapter
import fr.lantabex.pulsar.profile.ui.investor.main.adapter.SurveyListRow
import fr.lantabex.pulsar.profile.ui.investor.model.SurveyTypeData
import fr.lantabex.pulsar.profilesdk.R
import fr.lantabex.pulsar.sdk.ui.controller.navigation.openWebView
import fr.lantabex.pulsar.sdk.ui.mvi.GenericError
import fr.lantabex.pulsar.sdk.ui.mvi.MviActivity
import fr.lantabex.pulsar.sdk.ui.navigation.NavigationKey
import fr.lantabex.pulsar.sdk.utils.extension.android.closeActivity
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.interpret
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.GenericRecyclerViewAdapter
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.ItemAdapter
import fr.lantabex.pulsar.ui.utils.bindToScroll

import org.koin.androidx.viewmodel.ext.android.viewModel

internal class InvestorProfileMainActivity : MviActivity() {

    override val menuResId: Int? = R.menu.investor_profile_main_menu
    /**
     * NONE skips synchronization, so the binding must only be touched from one thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        InvestorProfileMainActivityBinding.inflate(layoutInflater)
    }
    private val adapter = GenericRecyclerViewAdapter<ItemAdapter<*>>()
    private val viewModel: InvestorProfileMainViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setupToolbar()
        binding.recyclerView.adapter = adapter
        binding.card.bindToScroll(binding.recyclerView)
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume refreshes the statuses after the user returns from the detail
        // screen or the web view.
        viewModel.loadProfilesStatus()
    }

    override fun onCreateComplete(savedInstanceState: Bundle?) {
        tagManager.trackEvent("majcc_application_Pageload_majcc_infosinvestisseur_bilanquestionnaires")
        // In ShowContent, the list, button label, items and documents button are all set inside
        // onStopped. This way the content only appears after the shimmer has stopped.
        observeState(viewModel) { state ->
            when (state) {
                is InvestorProfileMainState.ShowContent -> binding.shimmer.shimmerLayout.stopShimmer(
                    onStopped = {
                        binding.recyclerView.isVisible = true
                        binding.secondaryButton.text = state.labelButton.interpret(this)
                        adapter.apply { setItems(state.rows.map {
                            // Each ShowContent builds fresh row adapters from the latest rows.
                            getAdapter(it)
                        })
                    }
                    binding.button.isVisible = state.shouldDisplaySeeProfileDocumentButton
                })
                is InvestorProfileMainState.ShowLoad -> {
                    binding.recyclerView.isVisible = false
                    binding.shimmer.shimmerLayout.startShimmer()
                }
                is InvestorProfileMainState.DisplayError -> {
                    // The state carries no details, so a fixed message is passed on.
                    handleGenericError(GenericError("No investor questionnaire"))
                }
            }
        }
        observeEffect(viewModel) { event ->
            when (event) {
                is InvestorProfileMainEffect.OpenUpdateSurveysWebview ->
                    openWebView(event.url)
                is InvestorProfileMainEffect.CloseModal -> closeActivity()
            }
        }
        binding.secondaryButton.setOnClickListener {
            viewModel.onUpdateButtonClicked()
        }
        binding.button.setOnClickListener {
            navigationRouter.navigate(this, NavigationKey.DOCS_DIGITAL)
        }
    }

    override fun onRetry() = viewModel.loadProfilesStatus()

    private fun getAdapter(item: SurveyListRow): ItemAdapter<*> {
        // The when has no else, so it compiles only while these two cases cover SurveyListRow. A
        // new row type needs its own branch here.
        return when(item) {
            is SurveyListRow.HeaderEntry -> SurveyHeaderAdapter(item)
            is SurveyListRow.CardEntry -> SurveyCardAdapter(item, ::goToInvestorProfileDetail)
        }
    }

    /**
     * Passed as a function reference to each card adapter, which calls it with that card's survey
     * type and profile code.
     */
    private fun goToInvestorProfileDetail(surveyType: SurveyTypeData, profileCode: String) {
        openSurveyDetailScreen(this, surveyType, profileCode)
    }
}
