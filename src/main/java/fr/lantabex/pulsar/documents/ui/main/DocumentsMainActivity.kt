/*
 * Shows the documents menu as a list of tiles and sends each tap to presenter.onMenuItemClicked.
 * The navigation itself happens in handleClick, which the presenter reaches through the view
 * contract. showLoading starts the toaster's loading state, and handleClick stops it before moving
 * on. Once the menu is shown, an IBAN shortcut deep link, if there is one, is consumed and
 * replayed as a tap on the IBAN entry. The options menu holds a help action that opens assistance
 * at a fixed anchor, visible only when its feature flag is on.
 */
package fr.lantabex.pulsar.documents.ui.main

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import androidx.core.os.bundleOf
import fr.lantabex.pulsar.assistance.configuration.AssistanceFeatures
import fr.lantabex.pulsar.assistance.ui.util.inflateMenu
import fr.lantabex.pulsar.assistance.ui.util.setHelpItemVisible
import fr.lantabex.pulsar.documents.R
import fr.lantabex.pulsar.documents.databinding.DocumentsMainActivityBinding
import fr.lantabex.pulsar.documents.ui.main.adapter.DocumentsMenu
import fr.lantabex.pulsar.sdk.configuration.isFeatureEnabled
import fr.lantabex.pulsar.sdk.ui.MvpActivity
import fr.lantabex.pulsar.sdk.ui.controller.getToolbarTitle
import fr.lantabex.pulsar.sdk.ui.deeplink.DeepLink
import fr.lantabex.pulsar.sdk.ui.navigation.NavigationKey
import fr.lantabex.pulsar.sdk.ui.navigation.NavigationParameters
import fr.lantabex.pulsar.sdk.utils.extension.kotlin.hasOneElement
import fr.lantabex.pulsar.ui.adapters.TileLabelDetailPictoItemAdapter
import fr.lantabex.pulsar.ui.recyclerview.SimpleItemDecoration
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.GenericRecyclerViewAdapter
import org.koin.android.ext.android.inject

class DocumentsMainActivity : MvpActivity<DocumentsMainContract.View, DocumentsMainContract.Presenter>(), DocumentsMainContract.View {

    /**
     * Resolved lazily from Koin through the Presenter binding declared in
     * documentsInjectionModule.
     */
    override val presenter by inject<DocumentsMainContract.Presenter>()

    /**
     * Inflated on first access with no locking; initView passes its root to setContentView before
     * the other view methods use it.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { DocumentsMainActivityBinding.inflate(layoutInflater) }

    override fun initView(savedInstanceState: Bundle?) {
        setContentView(binding.root)
        setupToolbar(hasBackNavigation = true)
        // The title from the launching intent is applied only when one is present; otherwise the
        // default title stays.
        intent.getToolbarTitle()?.let(::setTitle)
    }

    override fun showLoading() {
        binding.toaster.startLoading()
    }

    override fun showMenuItems(menuItems: List<DocumentsMenu>) {
        binding.recyclerViewMenuItem.run {
            adapter = GenericRecyclerViewAdapter(
                items = menuItems.map { menu ->
                    TileLabelDetailPictoItemAdapter(
                        model = menu,
                        callback = { handleMenuItem(menu) }
                    )
                }
            )
            itemAnimator = null
            addItemDecoration(SimpleItemDecoration(R.dimen.documents_menu_item_spacing))
        }
        // Runs after the adapter is set, passing the first entry keyed DOCS_IBAN_LIST, or null
        // when no entry has that key.
        handleIbanShortcut(menuItems.firstOrNull { it.navigationKey == NavigationKey.DOCS_IBAN_LIST })
    }

    override fun handleClick(navigationKey: NavigationKey, ids: List<String>) {
        // Navigation is passed as the callback of stopLoading, so it follows the end of the
        // loading state.
        binding.toaster.stopLoading {
            // A single id (per hasOneElement) goes straight to ACCOUNTS_RIB_IBAN, with the id as
            // EXTRA_ACCOUNT_ID and CLEAR_TOP plus SINGLE_TOP set; for example, ["A1"] opens
            // account A1, while [] or ["A1", "A2"] take the else branch.
            if (ids.hasOneElement()) {
                navigationRouter.navigate(
                    this,
                    NavigationKey.ACCOUNTS_RIB_IBAN,
                    NavigationParameters(
                        launchFlag = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP,
                        extras = bundleOf("EXTRA_ACCOUNT_ID" to ids.first())
                    )
                )
            } else {
                // Otherwise it opens the given key with no extras.
                navigationRouter.navigate(this, navigationKey)
            }
        }
    }

    /**
     * Back always closes the screen and returns true.
     */
    override fun handleBackPressed(): Boolean {
        finish()
        return true
    }

    // Opens the IBAN menu entry directly when the screen was launched from the IBAN shortcut deep link
    private fun handleIbanShortcut(menuRibIban: DocumentsMenu?) {
        // A deep link with another key, or one arriving when the IBAN entry is absent, is left
        // unconsumed.
        if (DeepLink.hasDeepLink(intent)) {
            if (DeepLink.getDeepLinkKey(intent) == DeepLink.IBAN_SHORTCUT.key && menuRibIban != null) {
                // The deep link is consumed first, then the shortcut is replayed as an ordinary
                // menu tap through the presenter.
                DeepLink.consumeDeepLink(intent)
                presenter.onMenuItemClicked(menuRibIban)
            }
        }
    }

    private fun handleMenuItem(item: DocumentsMenu) {
        presenter.onMenuItemClicked(item)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // The lambda given to inflateMenu opens the assistance screen with EXTRA_ANCHOR_ASSISTANCE
        // set to doc-1.
        menuInflater.inflateMenu(menu = menu) {
            navigationRouter.navigate(
                this,
                NavigationKey.ASSISTANCE_MAIN,
                NavigationParameters(
                    extras = bundleOf("EXTRA_ANCHOR_ASSISTANCE" to "doc-1")
                )
            )
        }
        // Returning true lets the options menu be displayed.
        return true
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        // Checked each time the menu is prepared, so the help item follows the
        // ASSISTANCE_DOCUMENTS_ANCHOR flag; a null menu is skipped.
        menu?.setHelpItemVisible(getPulsarConfiguration().isFeatureEnabled(AssistanceFeatures.ASSISTANCE_DOCUMENTS_ANCHOR))
        return super.onPrepareOptionsMenu(menu)
    }
}
