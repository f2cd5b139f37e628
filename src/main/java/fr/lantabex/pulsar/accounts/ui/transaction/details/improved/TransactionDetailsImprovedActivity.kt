/*
 * Shows one transaction's details: the screen reads a transaction id from the launching intent,
 * asks the view model to load it, then redraws from each state the view model emits. Loading shows
 * the loader. Data fills the category chip, header and detail rows once the loader is hidden.
 * Error is passed to the base activity's generic error handling. The lazily inflated binding and
 * the main color from the Data state are shared by all the rendering helpers.
 */
package fr.lantabex.pulsar.accounts.ui.transaction.details.improved

import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.interpret
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.core.view.children
import fr.lantabex.pulsar.accounts.R
import fr.lantabex.pulsar.accounts.databinding.TransactionDetailsFragmentBinding
import fr.lantabex.pulsar.accounts.ui.transaction.details.augmented.TransactionCategory
import fr.lantabex.pulsar.accounts.ui.transaction.details.augmented.TransactionDetailsHeader
import fr.lantabex.pulsar.accounts.ui.transaction.details.augmented.TransactionDetailsRow
import fr.lantabex.pulsar.accounts.ui.transaction.details.augmented.TransactionDetailsState
import fr.lantabex.pulsar.accounts.ui.transaction.details.factory.TransactionDetailsViewFactory
import fr.lantabex.pulsar.accountssdk.ui.model.setHeaderBalance
import fr.lantabex.pulsar.sdk.ui.mvi.GenericError
import fr.lantabex.pulsar.sdk.ui.mvi.MviActivity
import fr.lantabex.pulsar.sdk.utils.resourcefactory.color.ColorFactory
import fr.lantabex.pulsar.sdk.utils.resourcefactory.color.resolveColor
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.stringFactoryOf
import fr.lantabex.pulsar.ui.utils.setStringFactory
import fr.lantabex.pulsar.ui.utils.getColorCompat
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class TransactionDetailsImprovedActivity : MviActivity() {

    /**
     * LazyThreadSafetyMode.NONE skips locking. The first read is setContentView in
     * onCreateComplete, which runs before any other use of the binding.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        TransactionDetailsFragmentBinding.inflate(layoutInflater)
    }

    // Mandatory transaction id passed through the launching intent
    @Suppress("DEPRECATION")
    private val transactionIdParam: String by lazy {
        val extras = intent?.extras
        val value = if (extras != null) {
            // From API 33 the typed Bundle lookup is used. Older versions use the untyped get, and
            // the safe cast turns a value of another type into null.
            if (Build.VERSION.SDK_INT >= 33) {
                extras.getParcelable(EXTRA_TRANSACTION_ID, String::class.java)
            } else {
                extras.get(EXTRA_TRANSACTION_ID) as? String
            }
        } else {
            null
        }
        // Missing extras, a missing key or a non-String value all fail here on first access. That
        // first access is the load call in onCreateComplete, so the screen never opens without an
        // id.
        value ?: throw IllegalStateException("Missing intent parameter for key: $EXTRA_TRANSACTION_ID")
    }

    private val viewModel by viewModel<TransactionDetailsImprovedViewModel>()

    private val viewFactory by inject<TransactionDetailsViewFactory>()

    /**
     * The view is set before the toolbar is styled, because the toolbar comes from the inflated
     * binding. Reading transactionIdParam here runs the id check before any state is observed.
     */
    override fun onCreateComplete(savedInstanceState: Bundle?) {
        setContentView(binding.root)

        enableEdgeToEdge()

        with(binding.toolBar) {
            setNavigationIconTint(getColorCompat(R.color.transaction_details_navigation_icon_color))
            setNavigationContentDescription(getString(R.string.transaction_details_navigation_content_description))
        }

        viewModel.getDetails(transactionIdParam)
        observeStates()
    }

    private fun observeStates() {
        observeState(viewModel) { data ->
            when (data) {
                TransactionDetailsState.Loading -> {
                    with(binding) {
                        loader.show()
                    }
                }

                is TransactionDetailsState.Data -> {
                    with(binding) {
                        // Category, header and rows are rendered inside the block passed to
                        // loader.hide, not straight away.
                        loader.hide {
                            // A null category hides the chip. Otherwise the chip text is tinted
                            // with mainColor, which showHeader also uses for the category
                            // container background.
                            if (data.category == null) {
                                hideCategory()
                            } else {
                                showCategory(data.category, data.mainColor)
                            }
                            showHeader(data.header, data.mainColor)
                            showDetails(data.items)
                        }
                    }
                }

                is TransactionDetailsState.Error -> {
                    // The throwable is wrapped in GenericError so the base activity's
                    // handleGenericError decides what the user sees.
                    handleGenericError(GenericError(data.throwable))
                }
            }
        }
    }

    private fun hideCategory() {
        with(binding) {
            category.root.visibility = View.GONE
        }
    }

    private fun showCategory(category: TransactionCategory, color: ColorFactory) {
        // The category name is resolved once and reused for the visible text and as the argument
        // of the content description format string.
        val categoryName = category.name.interpret(this)
        binding.category.root.visibility = View.VISIBLE
        binding.category.root.contentDescription = stringFactoryOf(
            R.string.transaction_details_category_content_description,
            categoryName,
        ).interpret(this)
        binding.category.categoryName.text = categoryName
        // category.id is used directly as the drawable resource for the icon.
        binding.category.categoryIcon.setImageResource(category.id)
        binding.category.categoryName.setTextColor(color.resolveColor(this))
    }

    /**
     * A new GradientDrawable is built on every call and filled with the given resolved color int,
     * replacing the container's background.
     */
    private fun setCategoryBackground(color: Int) {
        binding.categoryContainer.background = GradientDrawable().apply {
            mutate()
            setColor(color)
        }
    }

    /**
     * Every existing row is removed before the new list is added, so a later Data state replaces
     * the rows instead of appending to them.
     */
    private fun showDetails(items: List<TransactionDetailsRow>) {
        with(binding) {
            loader.hide {
                // The children are copied to a list first, so removing views does not shift the
                // sequence being iterated.
                transactionDetails.children.toList().forEach {
                    transactionDetails.removeView(it)
                }
                items.forEach { addRow(it) }
            }
        }
    }

    private fun addRow(data: TransactionDetailsRow) {
        with(binding) {
            val container = transactionDetails
            // Only Header and Content rows produce views; any other TransactionDetailsRow type
            // adds nothing.
            when (data) {
                is TransactionDetailsRow.Header -> {
                    viewFactory.addHeaderRow(this@TransactionDetailsImprovedActivity, container, data)
                }

                is TransactionDetailsRow.Content -> {
                    viewFactory.addContentRow(this@TransactionDetailsImprovedActivity, container, data)
                }

                else -> Unit
            }
        }
    }

    /**
     * The header sets the toolbar title, the formatted balance and the label, then resolves the
     * color against this activity for the category container.
     */
    private fun showHeader(header: TransactionDetailsHeader, color: ColorFactory) {
        with(binding) {
            toolBar.setTitle(header.type)
            amount.setHeaderBalance(header.amount)
            label.setStringFactory(header.name)
            setCategoryBackground(color.resolveColor(this@TransactionDetailsImprovedActivity))
        }
    }

    companion object {

        /**
         * Intent extra key under which launchers must put the transaction id as a String.
         */
        const val EXTRA_TRANSACTION_ID = "EXTRA_TRANSACTION_ID"
    }
}
