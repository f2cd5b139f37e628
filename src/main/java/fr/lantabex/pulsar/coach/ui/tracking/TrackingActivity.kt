/*
 * Shows an account's tracking rows in a RecyclerView and drives it from the states of a view
 * model. onCreate sets up the view binding and the list. onCreateComplete then subscribes to
 * states and calls load. A Loading state shows either the full-screen loader, which hides the
 * list, or the smaller action loader. A Result state maps each row to its adapter and renders the
 * list once the active loader has finished. The options row opens period selection, and an OK
 * result from it reloads the view model.
 */
package fr.lantabex.pulsar.coach.ui.tracking

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import fr.lantabex.pulsar.accountssdk.ui.periodselection.PeriodSelectionActivity
import fr.lantabex.pulsar.coach.R
import fr.lantabex.pulsar.coach.databinding.CoachTrackingActivityBinding
import fr.lantabex.pulsar.coach.ui.common.adapter.CommonGenericBalanceAdapter
import fr.lantabex.pulsar.coach.ui.common.adapter.CommonGenericMessageAdapter
import fr.lantabex.pulsar.coach.ui.common.adapter.CommonGenericOptionsAdapter
import fr.lantabex.pulsar.coach.ui.common.adapter.CommonGenericPeriodDetailsAdapter
import fr.lantabex.pulsar.coach.ui.tracking.adapter.TrackingLineChartAdapter
import fr.lantabex.pulsar.coach.ui.tracking.adapter.TrackingRow
import fr.lantabex.pulsar.coach.ui.tracking.adapter.TrackingSectionAdapter
import fr.lantabex.pulsar.sdk.ui.mvi.MviActivity
import fr.lantabex.pulsar.ui.recyclerview.applyLayouts
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.GenericRecyclerViewAdapter
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.ItemAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class TrackingActivity : MviActivity() {

    /* region: Properties */

    private val binding by lazy(LazyThreadSafetyMode.NONE) { CoachTrackingActivityBinding.inflate(layoutInflater) }
    /**
     * Read lazily from the launching intent, so it is null when the extra is absent. Koin passes
     * it to the view model's constructor the first time viewModel is accessed.
     */
    private val accountId by lazy { intent.getStringExtra(EXTRA_ACCOUNT_ID) }
    private val viewModel: TrackingViewModel by viewModel { parametersOf(accountId) }

    /**
     * One adapter serves the whole activity lifetime; each Result replaces its items instead of
     * creating a new adapter.
     */
    private val adapter = GenericRecyclerViewAdapter<ItemAdapter<out TrackingRow>>()

    /**
     * This is registered as a property initializer, so it exists before the activity starts, which
     * the Activity Result API requires.
     */
    private val periodSelectionLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        onPeriodSelectionResult(it)
    }

    /* region: Methods private */

    private fun updateLoading(isAction: Boolean) {
        // An action load keeps the current list on screen and only spins the action loader. A full
        // load hides the list and shows the main loader until manageData restores it.
        when {
            isAction -> binding.actionLoader.startLoading()
            else -> {
                binding.recyclerView.isVisible = false
                binding.loader.show()
            }
        }
    }

    private fun manageData(rows: List<TrackingRow>) {
        // The when has no else branch, so every TrackingRow subtype needs a case here. Row
        // callbacks forward straight to view model methods by reference.
        val adapters = rows.map {
            when (it) {
                is TrackingRow.Balance -> CommonGenericBalanceAdapter(it)
                is TrackingRow.NotAvailable -> CommonGenericMessageAdapter(it)
                is TrackingRow.Options -> CommonGenericOptionsAdapter(it, onClick = { onPeriodSelection() })
                is TrackingRow.PeriodDetails -> CommonGenericPeriodDetailsAdapter(
                    it,
                    onCategorySelected = viewModel::onCategorySelected,
                    onSubcategorySelected = viewModel::onSubcategorySelected
                )
                is TrackingRow.Section -> TrackingSectionAdapter(it)
                is TrackingRow.LineChart -> TrackingLineChartAdapter(
                    it,
                    onLegendSelected = viewModel::onLegendSelected,
                    formatYLabel = viewModel::formatYLabel,
                    onPayeeSelected = viewModel::onPayeeSelected,
                    onPaymentSelected = viewModel::onPaymentSelected
                )
            }
        }

        when {
            // The loader that is visible shows which kind of load came before this result.
            // Rendering is passed as that loader's completion callback, so the list reappears only
            // after that loader has ended. When the main loader is not visible, the action loader
            // is assumed to be the active one.
            binding.loader.isVisible -> binding.loader.hide { renderAdapters(adapters) }
            else -> binding.actionLoader.stopLoading { renderAdapters(adapters) }
        }
    }

    private fun onPeriodSelection() {
        Intent(this, PeriodSelectionActivity::class.java).run {
            periodSelectionLauncher.launch(this)
        }
    }

    /**
     * Only RESULT_OK triggers a reload; a cancelled selection leaves the shown data as it is. The
     * returned intent data is never read.
     */
    private fun onPeriodSelectionResult(result: ActivityResult) {
        if (result.resultCode == RESULT_OK) {
            viewModel.reload()
        }
    }

    private fun renderAdapters(adapters: List<ItemAdapter<out TrackingRow>>) {
        // This undoes the hiding done by updateLoading for a full load.
        binding.recyclerView.isVisible = true
        adapter.setItems(adapters)
    }

    /* endregion */

    /* region: Methods public */

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)
        setupSystemBars(true, true)

        binding.recyclerView.run {
            setHasFixedSize(false)
            adapter = this@TrackingActivity.adapter
            // With no animator, swapping all items at once shows no item animations.
            itemAnimator = null
            applyLayouts(R.layout.coach_tracking_leading_item, R.layout.coach_tracking_trailing_item)
        }
    }

    override fun onCreateComplete(savedInstanceState: Bundle?) {
        // The observer is registered before load() is called, so the states produced by that load
        // reach an observer that is already in place.
        observeState(viewModel) { state ->
            when (state) {
                is TrackingState.Loading -> updateLoading(state.isAction)
                is TrackingState.Result -> manageData(state.rows)
            }
        }
        viewModel.load()
    }

    /* endregion */

    /* endregion */

    private companion object {

        private const val EXTRA_ACCOUNT_ID = "EXTRA_ACCOUNT_ID"
    }
}
