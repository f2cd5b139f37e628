package fr.lantabex.pulsar.profile.ui.investor.detail

import android.os.Bundle
import fr.lantabex.pulsar.profile.R
import fr.lantabex.pulsar.profile.databinding.InvestorProfileDetailActivityBinding
import fr.lantabex.pulsar.profile.ui.investor.detail.adapter.ProfileDescriptionAdapter
import fr.lantabex.pulsar.profile.ui.investor.detail.adapter.ProfileFootnoteAdapter
import fr.lantabex.pulsar.profile.ui.investor.detail.adapter.ProfileHeaderAdapter
import fr.lantabex.pulsar.profile.ui.investor.detail.adapter.ProfileListRow
import fr.lantabex.pulsar.profile.ui.investor.model.SurveyTypeData
import fr.lantabex.pulsar.sdk.ui.controller.navigation.openWebView
import fr.lantabex.pulsar.sdk.ui.mvi.Effect
import fr.lantabex.pulsar.sdk.ui.mvi.MviActivity
import fr.lantabex.pulsar.sdk.ui.mvi.State
import fr.lantabex.pulsar.sdk.utils.extension.android.closeActivity
import fr.lantabex.pulsar.sdk.utils.extension.android.param
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.GenericRecyclerViewAdapter
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.ItemAdapter
import fr.lantabex.pulsar.ui.recyclerview.setupLoadingLayouts
import fr.lantabex.pulsar.ui.utils.observeScrollOf
import kotlin.LazyThreadSafetyMode.NONE
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

internal class InvestorProfileDetailActivity : MviActivity() {

    override val menuResId: Int? = R.menu.investor_profile_detail_menu

    /**
     * Unsynchronized lazy is enough because the binding is only touched on the main thread; the
     * first access happens at setContentView.
     */
    private val binding by lazy(NONE) {
        InvestorProfileDetailActivityBinding.inflate(layoutInflater)
    }

    private val adapter = GenericRecyclerViewAdapter()

    private val profileCode: String by param("INVESTOR_PROFILE_PROFILE_CODE")
    private val surveyType: SurveyTypeData by param("INVESTOR_PROFILE_SURVEY_TYPE")

    /**
     * Koin matches these by position or type, so their order must fit the view model's definition.
     * Both extras are read on first access, after the intent is available.
     */
    private val viewModel: InvestorProfileDetailViewModel by viewModel {
        parametersOf(surveyType, profileCode)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        setupToolbar()

        binding.profileRecyclerView.setupLoadingLayouts(
            R.layout.investor_profile_detail_base_item,
            R.layout.investor_profile_detail_loading_item,
        )
        binding.profileRecyclerView.adapter = adapter

        // The dock reacts to the scrolling of the profile list
        binding.dock.observeScrollOf(binding.profileRecyclerView)
    }

    override fun onCreateComplete(savedInstanceState: Bundle?) {
        observeState(viewModel, ::handleState)
        observeEffect(viewModel, ::handleEffect)

        binding.secondaryButton.setOnClickListener { viewModel.onUpdateButtonClicked() }
        binding.button.setOnClickListener { closeActivity() }

        // Observers are attached first so the states this load produces are handled.
        viewModel.loadProfileDetails()
    }

    private fun handleState(state: State) {
        // Other states are ignored, and the list keeps its current rows.
        if (state is ShowContent) {
            adapter.setItems(state.rows.map { it.toItemAdapter() })
        }
    }

    private fun handleEffect(effect: Effect) {
        if (effect is OpenUpdateSurveyWebview) {
            openWebView(effect.url)
            // The detail screen closes once the survey web view opens, so Back leaves both.
            finish()
        }
    }

    private fun ProfileListRow.toItemAdapter(): ItemAdapter {
        // The when has no else, so every ProfileListRow subtype needs a branch here or this stops
        // compiling.
        return when (this) {
            is ProfileListRow.HeaderEntry -> ProfileHeaderAdapter(this)
            is ProfileListRow.ProfileDescriptionEntry -> ProfileDescriptionAdapter(this)
            is ProfileListRow.FootnoteEntry -> ProfileFootnoteAdapter(this.footnote, null)
        }
    }
}
