/*
 * Hosts the entry step of a direct debit contest: it reads the debit id from the intent, gets a
 * view model for that id from Koin, and renders that view model's states and effects.
 * onCreateComplete sets the content view and toolbar, wires the state and effect observers and the
 * two button listeners, then calls viewModel.start() last. Loading shows the loader, while content
 * is applied inside the loader's hide callback. Effects hand off to the main contest screen and
 * finish, open the agency contact detail through the navigation router, or close the screen.
 */
package fr.lantabex.pulsar.directdebit.ui.main.contest

import android.os.Build
import android.os.Bundle
import android.view.View

import androidx.core.view.isVisible

import fr.lantabex.pulsar.directdebit.R
import fr.lantabex.pulsar.directdebit.configuration.startDirectDebitContestActivity
import fr.lantabex.pulsar.directdebit.databinding.DirectDebitContestEntryActivityBinding
import fr.lantabex.pulsar.sdk.ui.mvi.MviActivity
import fr.lantabex.pulsar.sdk.ui.navigation.NavigationKey
import fr.lantabex.pulsar.sdk.utils.extension.android.closeActivity
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.interpret
import fr.lantabex.pulsar.ui.utils.setStringFactory

import kotlin.LazyThreadSafetyMode

import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class DirectDebitContestEntryActivity : MviActivity() {

    override val menuResId: Int? = R.menu.direct_debit_contest_entry_menu

    /**
     * Resolved lazily on first read. A missing extras bundle, or a value that is absent or not a
     * String, yields an empty string.
     */
    private val directDebitId: String by lazy {
        val extras = intent?.extras
        val value = when {
            extras == null -> null
            Build.VERSION.SDK_INT >= 33 -> extras.getParcelable(EXTRA_DIRECT_DEBIT_ID, String::class.java)
            else -> extras.get(EXTRA_DIRECT_DEBIT_ID) as? String
        }
        value ?: ""
    }

    /**
     * Koin's inject is lazy, so the id is read only when viewModel is first used in
     * onCreateComplete, once the intent is available.
     */
    private val viewModel: DirectDebitContestEntryViewModel by inject { parametersOf(directDebitId) }

    /**
     * Inflated once on first access, without synchronisation.
     */
    private val binding: DirectDebitContestEntryActivityBinding by lazy(LazyThreadSafetyMode.NONE) {
        DirectDebitContestEntryActivityBinding.inflate(layoutInflater)
    }

    override fun onCreateComplete(savedInstanceState: Bundle?) {
        setContentView(binding.root)
        setupToolbar()

        observeState(viewModel) { state ->
            when (state) {
                is DirectDebitContestEntryState.Loading -> {
                    binding.loader.show()
                }
                is DirectDebitContestEntryState.ShowContent -> {
                    // The content views are filled only from the loader's hide callback, not
                    // immediately when the state arrives.
                    binding.loader.hide {
                        binding.image.setImageResource(state.illustration)
                        binding.title.setStringFactory(
                            factory = state.title,
                        )
                        binding.content.setStringFactory(
                            factory = state.content,
                        )
                        // The mention view is hidden when the state has no mention, and its text
                        // is set only when one exists.
                        binding.mention.visibility = if (state.mention != null) View.VISIBLE else View.GONE
                        if (state.mention != null) {
                            binding.mention.setStringFactory(
                                factory = state.mention,
                            )
                        }
                        binding.confirm.text = state.confirmButtonTitle.interpret(this@DirectDebitContestEntryActivity)
                        binding.cancel.isVisible = state.shouldDisplayCancelButton
                    }
                }
                else -> Unit
            }
        }

        observeEffect(viewModel) { effect ->
            when (effect) {
                is DirectDebitContestEntryEffect.GoToMainContest -> {
                    // Passes the same debit id to the main contest activity, then finishes so this
                    // entry screen is removed.
                    startDirectDebitContestActivity(this@DirectDebitContestEntryActivity, directDebitId)
                    finish()
                }
                is DirectDebitContestEntryEffect.GoToContactAdvisor -> {
                    navigationRouter.navigate(
                        origin = this@DirectDebitContestEntryActivity,
                        key = NavigationKey.CONTACT_AGENCY_DETAIL
                    )
                }
                is DirectDebitContestEntryEffect.Close -> {
                    closeActivity()
                }
                else -> Unit
            }
        }

        binding.confirm.setOnClickListener {
            viewModel.onConfirmClicked()
        }
        binding.cancel.setOnClickListener {
            viewModel.onCancelClicked()
        }

        // Called last, once the observers and click listeners are in place.
        viewModel.start()
    }

    companion object {
        /**
         * Intent extra key under which the direct debit id is read.
         */
        private const val EXTRA_DIRECT_DEBIT_ID = "EXTRA_DIRECT_DEBIT_ID"
    }
}
