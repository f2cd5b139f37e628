/*
 * Reads an anchor id from the launching intent, passes it to the view model and turns each emitted
 * state into UI. Loading shows the spinner, while ShowSearch and ShowAssistance hide it and then
 * display the matching fragment with the same anchor id. The state observer is registered before
 * start is called. A GenericError ends in a dialog whose only action closes the activity as
 * cancelled.
 */
package fr.lantabex.pulsar.assistance.ui.main

import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.stringFactoryOf
import android.os.Bundle
import fr.lantabex.pulsar.assistance.R
import fr.lantabex.pulsar.assistance.databinding.AssistanceMainActivityBinding
import fr.lantabex.pulsar.assistance.ui.assistance.AssistanceFragment
import fr.lantabex.pulsar.assistance.ui.search.SearchFragment
import fr.lantabex.pulsar.sdk.ui.ActionOptions
import fr.lantabex.pulsar.sdk.ui.MessageOptions
import fr.lantabex.pulsar.sdk.ui.deeplink.DeepLink
import fr.lantabex.pulsar.sdk.ui.mvi.GenericError
import fr.lantabex.pulsar.sdk.ui.mvi.MviActivity
import fr.lantabex.pulsar.sdk.utils.navigation.FragmentNavigator
import org.koin.androidx.viewmodel.ext.android.viewModel
import kotlin.LazyThreadSafetyMode

internal class AssistanceMainActivity : MviActivity(), FragmentNavigator {

    /**
     * Created on first use without locking; every use shown is in onCreateComplete and its state
     * callbacks.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        AssistanceMainActivityBinding.inflate(layoutInflater)
    }
    /**
     * Container id required by FragmentNavigator, taken from this activity's layout.
     */
    override val navContainerId = R.id.content

    private val viewModel: AssistanceMainViewModel by viewModel()

    override fun onCreateComplete(savedInstanceState: Bundle?) {
        setContentView(binding.root)

        // The anchor comes from an explicit extra, then from a deep link parameter, else a default one
        val anchorId = when {
            // The explicit extra is checked first, so it wins when a deep link parameter is also
            // present; a null from either source becomes an empty string.
            intent.hasExtra("EXTRA_ANCHOR_ASSISTANCE") -> {
                intent.getStringExtra("EXTRA_ANCHOR_ASSISTANCE")
            }
            intent.hasExtra("typecode") -> {
                DeepLink.getParameter(intent, "typecode")
            }
            else -> "tmp-1"
        } ?: ""

        observeState(viewModel) { state ->
            when (state) {
                is AssistanceMainState.ShowSearch -> binding.loadingIndicator.hide {

                    // Skips adding the fragment when one of the same type is already visible, so
                    // the same state arriving again does not stack a second copy.
                    val isSearchFragmentShown = supportFragmentManager.fragments
                        .filterIsInstance<SearchFragment>()
                        .any { it.isVisible }
                    if (!isSearchFragmentShown) {
                        showFragment(
                            SearchFragment.newInstance(
                                anchorId,
                                state.instantSearchEnabled,
                                state.placeholder
                            )
                        )
                    }
                }
                is AssistanceMainState.ShowAssistance -> binding.loadingIndicator.hide {

                    val isAssistanceFragmentShown = supportFragmentManager.fragments
                        .filterIsInstance<AssistanceFragment>()
                        .any { it.isVisible }
                    if (!isAssistanceFragmentShown) {
                        showFragment(
                            AssistanceFragment.newInstance(
                                anchorId
                            )
                        )
                    }
                }
                // Loading only shows the indicator and leaves any fragment already on screen.
                AssistanceMainState.Loading -> binding.loadingIndicator.show()
            }
        }

        viewModel.start(anchorId)
    }

    override fun handleGenericError(state: GenericError) {
        // The dialog's single action sets RESULT_CANCELED for the caller and finishes the
        // activity.
        showMessage(
            MessageOptions(
                stringFactoryOf(R.string.g),
                stringFactoryOf(R.string.j),
                stringFactoryOf(R.string.k)
            ),
            ActionOptions(
                primaryAction = {
                    setResult(RESULT_CANCELED)
                    finish()
                },
                primaryLabel = stringFactoryOf(R.string.m)
            )
        )
    }

}
