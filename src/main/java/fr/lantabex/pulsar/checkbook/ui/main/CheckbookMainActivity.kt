/*
 * Shows the checkbook menu screen: a loading indicator until the view model sends its content,
 * then a list of menu entries whose taps are passed back to the view model. onCreate inflates the
 * layout, sets up the toolbar, attaches the list adapter and shows the loading indicator.
 * onCreateComplete subscribes to state and effects before calling start, so the first state is
 * emitted with an observer already in place. A ShowContent state replaces the list and records
 * whether the help menu item should show. Navigation effects open either a native screen or a web
 * view, and the help item opens the assistance screen.
 */
package fr.lantabex.pulsar.checkbook.ui.main

import android.os.Bundle
import android.view.Menu
import androidx.core.os.bundleOf
import fr.lantabex.pulsar.assistance.ui.util.inflateMenu
import fr.lantabex.pulsar.assistance.ui.util.setHelpItemVisible
import fr.lantabex.pulsar.checkbook.R
import fr.lantabex.pulsar.checkbook.databinding.CheckbookMainActivityBinding
import fr.lantabex.pulsar.checkbook.ui.main.adapter.CheckbookMenuAdapter
import fr.lantabex.pulsar.sdk.ui.controller.navigation.openWebView
import fr.lantabex.pulsar.sdk.ui.mvi.MviActivity
import fr.lantabex.pulsar.sdk.ui.navigation.NavigationKey
import fr.lantabex.pulsar.sdk.ui.navigation.NavigationParameters
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.GenericRecyclerViewAdapter
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.ItemAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class CheckbookMainActivity : MviActivity() {

    /**
     * Lazy with NONE skips synchronization, which assumes the binding is only touched from the
     * main thread, as the lifecycle callbacks here are.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { CheckbookMainActivityBinding.inflate(layoutInflater) }
    private val viewModel by viewModel<CheckbookMainViewModel>()

    private val adapter = GenericRecyclerViewAdapter<ItemAdapter<*>>()
    /**
     * Written by the state observer and read in onPrepareOptionsMenu, so the help item shows the
     * value from the latest state at the time the menu is prepared.
     */
    private var menuHelpVisible = false

    fun hasBackNavigation() = true

    override fun getToolbarId() = R.id.toolbar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setupToolbar(hasBackNavigation = true, isVibrantColorLayout = false)
        binding.recyclerView.setAdapter(adapter)
        initContent()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // The lambda runs when the help item is selected and opens the assistance screen with an
        // anchor extra.
        menuInflater.inflateMenu(menu = menu) {
            navigationRouter.navigate(
                origin = this,
                key = NavigationKey.ASSISTANCE_MAIN,
                params = NavigationParameters(
                    extras = bundleOf(
                        "EXTRA_ANCHOR_ASSISTANCE" to "ceb-1"
                    )
                )
            )
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        val showHelp = menuHelpVisible
        // The menu parameter is nullable, so the safe call leaves the menu alone when there is
        // none.
        menu?.setHelpItemVisible(showHelp)
        return true
    }

    override fun onCreateComplete(savedInstanceState: Bundle?) {
        // Records a page-load analytics event each time onCreateComplete runs.
        tagManager.trackEvent("moyensdepaiement_application_Pageload_moyensdepaiement_cheques_accueil")

        observeState(viewModel) { state ->
            when (state) {
                is ShowContent -> {
                    // setItems replaces the whole list on every ShowContent, and each feature's
                    // click forwards its navigation key to onItemClicked.
                    adapter.setItems(state.checkbookMenuFeaturesItems.map {
                        CheckbookMenuAdapter(
                            features = it,
                            onClick = viewModel::onItemClicked
                        )
                    })
                    menuHelpVisible = state.shouldDisplayMenuHelp
                    // The loading indicator from initContent stays up until the first content
                    // state arrives.
                    hideLoading()
                }
            }
        }
        observeEffect(viewModel) { effect ->
            when (effect) {
                is CheckBookMenuMainEffect.PerformNavigation -> navigationRouter
                    .navigate(
                        origin = this,
                        key = effect.navigationKey
                    )
                is CheckBookMenuMainEffect.PerformWebViewNavigation -> {
                    openWebView(
                        url = effect.url
                    )
                }
            }
        }
        // Called after both observers are registered so no state or effect is emitted before
        // anyone listens.
        viewModel.start()
    }

    private fun initContent() {
        showLoading()
    }
}
