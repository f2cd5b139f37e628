/*
 * Shows a search screen whose query field sends every edit and every submit to a SearchViewModel,
 * then renders the state and one-off effects it emits. The view model is built from the anchor id
 * and the instant-search flag, which are read lazily from the arguments that newInstance stores.
 * Each ShowContent state rebuilds the whole result list by turning each SearchEntry into its own
 * item adapter. Clicking a feature goes through the view model, which answers with a deep-link or
 * web-view effect. Opening the assistance screen uses a result launcher, so a successful result
 * there also closes this activity.
 */
package fr.lantabex.pulsar.assistance.ui.search

import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.stringFactoryOf
import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.SearchView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import fr.lantabex.pulsar.assistance.R
import fr.lantabex.pulsar.assistance.databinding.SearchFragmentBinding
import fr.lantabex.pulsar.assistance.ui.controller.startAssistanceMain
import fr.lantabex.pulsar.assistance.ui.search.adapter.HelpItemAdapter
import fr.lantabex.pulsar.comm.errors.MissingDeepLinkException
import fr.lantabex.pulsar.sdk.ui.ActionOptions
import fr.lantabex.pulsar.sdk.ui.MessageOptions
import fr.lantabex.pulsar.sdk.ui.controller.navigation.DeepLinkNavigationProvider
import fr.lantabex.pulsar.sdk.ui.controller.navigation.openWebView
import fr.lantabex.pulsar.sdk.ui.mvi.GenericError
import fr.lantabex.pulsar.sdk.ui.mvi.MviFragment
import fr.lantabex.pulsar.sdk.ui.utils.delegate.fragmentViewBinding
import fr.lantabex.pulsar.sdk.ui.webview.WebViewType
import fr.lantabex.pulsar.sdk.utils.extension.android.hideKeyboard
import fr.lantabex.pulsar.sdk.utils.extension.kotlin.orFalse
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.interpret
import fr.lantabex.pulsar.ui.adapters.LabelItemAdapter
import fr.lantabex.pulsar.ui.adapters.SectionMediumCenteredItemAdapter
import fr.lantabex.pulsar.ui.adapters.SectionMediumItemAdapter
import fr.lantabex.pulsar.ui.adapters.SectionRegularCenteredItemAdapter
import fr.lantabex.pulsar.ui.adapters.TitleItemAdapter
import fr.lantabex.pulsar.ui.recyclerview.clearItemLayouts
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.GenericRecyclerViewAdapter
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.ItemAdapter
import fr.lantabex.pulsar.ui.recyclerview.setItemLayouts
import fr.lantabex.pulsar.ui.utils.hideSearchProgress
import fr.lantabex.pulsar.ui.utils.setOnClearListener
import fr.lantabex.pulsar.ui.utils.showSearchProgress
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class SearchFragment : MviFragment(R.layout.search_fragment) {

    private val binding by fragmentViewBinding(SearchFragmentBinding::bind)
    /**
     * Created once per fragment instance and attached to resultsList in onViewCreated; setItems
     * replaces its whole content on every ShowContent state.
     */
    private val adapter = GenericRecyclerViewAdapter<ItemAdapter<*>>()
    /**
     * Read on first access, not at construction. It throws IllegalStateException when the
     * arguments are null or the key is missing, and below API 33 also when the stored value is not
     * a String.
     */
    private val anchorId: String by lazy {
        val arguments = arguments
        val value = when {
            arguments == null -> null
            Build.VERSION.SDK_INT >= 33 -> arguments.getParcelable("EXTRA_ANCHOR_ASSISTANCE", String::class.java)
            else -> arguments.get("EXTRA_ANCHOR_ASSISTANCE") as? String
        }
        value ?: throw IllegalStateException("Missing intent parameter for key: EXTRA_ANCHOR_ASSISTANCE")
    }
    /**
     * javaObjectType passes the boxed java.lang.Boolean class rather than the primitive one. Below
     * API 33 a non-Boolean value fails the safe cast, becomes null and throws like a missing key.
     */
    private val isInstantSearchEnabled: Boolean by lazy {
        val arguments = arguments
        val value = when {
            arguments == null -> null
            Build.VERSION.SDK_INT >= 33 ->
                arguments.getParcelable("EXTRA_IS_INSTANT_SEARCH_ENABLED", Boolean::class.javaObjectType)
            else -> arguments.get("EXTRA_IS_INSTANT_SEARCH_ENABLED") as? Boolean
        }
        value ?: throw IllegalStateException("Missing intent parameter for key: EXTRA_IS_INSTANT_SEARCH_ENABLED")
    }
    /**
     * Used only as the SearchView query hint; a missing key throws on first access in
     * onViewCreated.
     */
    private val placeholder: String by lazy {
        val arguments = arguments
        val value = when {
            arguments == null -> null
            Build.VERSION.SDK_INT >= 33 -> arguments.getParcelable("EXTRA_PLACEHOLDER", String::class.java)
            else -> arguments.get("EXTRA_PLACEHOLDER") as? String
        }
        value ?: throw IllegalStateException("Missing intent parameter for key: EXTRA_PLACEHOLDER")
    }
    /**
     * Building the view model reads anchorId and isInstantSearchEnabled, so missing arguments
     * surface as an exception the first time viewModel is accessed.
     */
    private val viewModel: SearchViewModel by viewModel { parametersOf(anchorId, isInstantSearchEnabled) }
    private val navigationProvider: DeepLinkNavigationProvider by inject()

    /** Callback to handle the assistance activity result. */
    private val activityResultLauncher = this.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // Only RESULT_OK is passed on: this activity reports OK to its caller and finishes. Any
        // other result leaves the search screen open.
        if (it.resultCode == Activity.RESULT_OK) {
            requireActivity().setResult(Activity.RESULT_OK)
            requireActivity().finish()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar(binding.toolbar, true)

        // Observe viewModel state and effects
        observeState(viewModel,
            onState = {
                when (it) {
                    is SearchState.ShowContent -> binding.loadingIndicator.hide { showContent(it) }
                    is SearchState.Loading -> binding.loadingIndicator.show()
                }
            }
        )
        // Effects are one-off navigations. If a deep link cannot be handled, the fallback routes a
        // MissingDeepLinkException through handleGenericError, which shows the error dialog.
        observeEffect(viewModel,
            onEffect = {
                when (it) {
                    is SearchEffect.NavigateToProductWithDeeplink ->
                        navigationProvider.handleDeepLink(
                            pulsarConf = getPulsarConfiguration(),
                            activity = requireActivity(),
                            deepLink = it.deepLink,
                            fallback = { handleGenericError(GenericError(MissingDeepLinkException())) }
                        )
                    is SearchEffect.NavigateToProductWithUrl ->
                        requireContext().openWebView(
                            url = it.url,
                            title = it.title.interpret(requireContext()),
                            webViewType = WebViewType.STATELESS_WEB_VIEW_HEADER
                        )
                }
            }
        )

        // Interact with views
        with(binding) {
            resultsList.adapter = adapter
            // Focuses the field as soon as the view exists, so the user can type right away.
            searchView.requestFocus()
            searchView.queryHint = placeholder
            searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                // Submitting hides the keyboard before notifying the view model and flags the
                // query as submitted. A null query becomes "".
                override fun onQueryTextSubmit(query: String?): Boolean {
                    hideKeyboard()

                    viewModel.onSearchText(
                        query = query.orEmpty(),
                        isSubmitted = true
                    )
                    return true
                }

                override fun onQueryTextChange(newText: String?): Boolean {
                    // orFalse maps a null newText to false, so the clear action is added only for
                    // text with at least one character. Edits down to "" are still forwarded
                    // below.
                    if (newText?.isNotEmpty().orFalse()) {
                        addClearAction()
                    }
                    // Every edit is forwarded without isSubmitted, so it takes that parameter's
                    // default; the view model decides whether to search instantly.
                    viewModel.onSearchText(
                        query = newText.orEmpty()
                    )
                    return true
                }
            })
            // Touching the list hides the keyboard. Returning false leaves the touch unconsumed,
            // so scrolling and item clicks still work.
            resultsList.setOnTouchListener { _, _ ->
                hideKeyboard()

                false
            }
        }

        // Ask viewModel to start
        viewModel.start()
    }

    /**
     * Replaces the generic error handling with a dialog whose only action finishes the activity
     * with RESULT_CANCELED.
     */
    override fun handleGenericError(state: GenericError) {
        showMessage(
            messageOptions = MessageOptions(
                title = stringFactoryOf(R.string.search_error_title),
                content = stringFactoryOf(R.string.search_error_description),
            ),
            actionOptions = ActionOptions(
                primaryAction = {
                    requireActivity().setResult(Activity.RESULT_CANCELED)
                    requireActivity().finish()
                },
                primaryLabel = stringFactoryOf(R.string.search_error_action)
            )
        )
    }

    /**
     * Swaps the search progress for the clear control. Clearing sends an empty query to the view
     * model instead of relying only on the text-change callback.
     */
    private fun addClearAction() {
        binding.searchView.hideSearchProgress()
        binding.searchView.setOnClearListener { viewModel.onSearchText("") }
    }

    /**
     * Applies one ShowContent state in three steps: search indicator, list layouts, then items.
     * For example, a state with isSearchOnGoing true and isNoResult false shows the progress, sets
     * the result list and item layouts, and maps the entries.
     */
    private fun showContent(state: SearchState.ShowContent) {
        with(binding) {
            when {
                // The progress indicator and the clear action are exclusive; once the search ends,
                // addClearAction removes the progress.
                state.isSearchOnGoing -> searchView.showSearchProgress()
                else -> addClearAction()
            }
            when {
                // A no-result state clears the result-list layouts, so its centered title and
                // description are not drawn as result items.
                state.isNoResult -> resultsList.clearItemLayouts()
                else -> resultsList.setItemLayouts(
                    listId = R.layout.search_result_list,
                    itemId = R.layout.search_result_item
                )
            }

            // Each entry type maps to exactly one adapter; NoFeatureTitle and NoResultTitle share
            // the centered medium section adapter.
            adapter.setItems(
                state.entries.map { item ->
                    when (item) {
                        is SearchEntry.Description -> TitleItemAdapter(item)
                        is SearchEntry.Title -> SectionMediumItemAdapter(item)
                        is SearchEntry.NoFeatureTitle -> SectionMediumCenteredItemAdapter(item)
                        is SearchEntry.NoResultTitle -> SectionMediumCenteredItemAdapter(item)
                        is SearchEntry.NoResultDescription -> SectionRegularCenteredItemAdapter(item)
                        is SearchEntry.Help -> HelpItemAdapter(item) {
                            // Launches through activityResultLauncher, so a RESULT_OK from the
                            // assistance screen also finishes this activity.
                            requireActivity().startAssistanceMain(
                                anchorId = "tmp-1",
                                launcher = activityResultLauncher
                            )
                        }
                        is SearchEntry.Feature -> LabelItemAdapter(item) {
                            // Passes the feature's title and document URL; the view model replies
                            // with a deep-link or URL navigation effect.
                            viewModel.onFeatureClicked(item.title, item.urlDocument)
                        }
                    }
                }
            )
            // Each new result set starts at its first entry instead of the previous scroll offset.
            resultsList.scrollToPosition(0)
        }
    }

    /**
     * Drops focus from the search field, then hides the soft keyboard through the activity using
     * the root view.
     */
    private fun hideKeyboard() {
        binding.searchView.clearFocus()
        requireActivity().hideKeyboard(binding.root)
    }

    companion object {
        /**
         * The bundle keys must match those read by the lazy properties above; all three are
         * required, or the fragment throws on first use.
         */
        fun newInstance(anchorId: String, isInstantSearchEnabled: Boolean, placeholder: String) =
                SearchFragment().apply {
                    this.arguments = bundleOf(
                        "EXTRA_ANCHOR_ASSISTANCE" to anchorId,
                        "EXTRA_IS_INSTANT_SEARCH_ENABLED" to isInstantSearchEnabled,
                        "EXTRA_PLACEHOLDER" to placeholder
                    )
                }
    }
}
