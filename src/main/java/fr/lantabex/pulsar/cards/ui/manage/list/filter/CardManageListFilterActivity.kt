/*
 * Shows a screen where the user picks one card debit type, then returns the chosen filters to the
 * calling activity. The filters arrive in the launching intent's extras. They seed the injected
 * view model and preselect the matching radio button. Radio selections and both buttons forward to
 * the view model, whose close effect carries filters back into a result intent before the screen
 * closes. Pressing back bypasses the view model and returns the filters exactly as received.
 */
package fr.lantabex.pulsar.cards.ui.manage.list.filter

import android.content.Intent
import android.os.Build
import android.os.Bundle
import fr.lantabex.pulsar.cards.R
import fr.lantabex.pulsar.cards.databinding.CardManageListFilterActivityBinding
import fr.lantabex.pulsar.cards.domain.model.card.CardDebitType
import fr.lantabex.pulsar.cards.domain.model.card.CardListFilters
import fr.lantabex.pulsar.cards.ui.utils.addRadioButton
import fr.lantabex.pulsar.sdk.ui.mvi.MviActivity
import fr.lantabex.pulsar.sdk.utils.extension.android.closeActivity
import fr.lantabex.pulsar.ui.utils.bindToScroll
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import kotlin.LazyThreadSafetyMode

internal class CardManageListFilterActivity : MviActivity() {

    override val menuResId: Int? = R.menu.card_manage_list_filter_menu

    // Filters passed by the caller; required, fails if missing
    private val lazyFilters: CardListFilters by lazy {
        val extras = intent?.extras
        // API 33 and later use the typed getParcelable overload. Older versions fall back to an
        // untyped lookup and a safe cast, so a value of the wrong type also becomes null and
        // throws below.
        val filters = if (Build.VERSION.SDK_INT >= 33) {
            extras?.getParcelable("CARD_INTENT_LIST_FILTERS", CardListFilters::class.java)
        } else {
            extras?.get("CARD_INTENT_LIST_FILTERS") as? CardListFilters
        }
        filters ?: throw IllegalStateException("Missing intent parameter for key: CARD_INTENT_LIST_FILTERS")
    }

    /**
     * Resolving the view model reads lazyFilters, so a missing extra throws on first access to
     * viewModel.
     */
    private val viewModel by inject<CardManageListFilterViewModel> {
        parametersOf(lazyFilters)
    }

    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        CardManageListFilterActivityBinding.inflate(layoutInflater)
    }

    private val radioButtonMargin by lazy {
        resources.getDimensionPixelSize(R.dimen.radio_button_margin)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)
        setupToolbar()
    }

    /**
     * Returning true marks back as handled, and any selection not yet applied is discarded.
     */
    override fun handleBackPressed(): Boolean {
        setResultAndFinish(lazyFilters)
        return true
    }

    override fun onCreateComplete(savedInstanceState: Bundle?) {
        observeEffect(viewModel) { effect ->
            when (effect) {
                is CardManageListFilterEffect.OnCloseFiltersSelection -> setResultAndFinish(effect.filters)
            }
        }
        with(binding) {
            cardView.bindToScroll(scrollView)
            with(statusRadioGroup) {
                // Clears existing children so the group holds exactly one button per CardDebitType
                // entry.
                removeAllViews()
                CardDebitType.entries.forEachIndexed { _, cardDebitType ->
                    addRadioButton(
                            cardDebitType.label,
                            radioButtonMargin,
                            cardDebitType == lazyFilters.debitType
                    ) { isChecked ->
                        if (isChecked) viewModel.selectDebitType(cardDebitType)
                    }
                }
            }
            button.setOnClickListener { viewModel.applyFilters() }
            secondButton.setOnClickListener { viewModel.resetFilters() }
        }
    }

    private fun setResultAndFinish(filters: CardListFilters) {
        Intent().apply {
            putExtra("CARD_INTENT_LIST_FILTERS", filters)
            // The result code is RESULT_FIRST_USER plus 16, and the caller must check for this
            // exact value.
            setResult(RESULT_FIRST_USER + 16, this)
        }
        closeActivity()
    }
}
