/*
 * Links the documents screen's view and presenter. The presenter receives menu taps, and the view
 * shows loading, renders the menu and performs navigation.
 */
package fr.lantabex.pulsar.documents.ui.main

import fr.lantabex.pulsar.documents.ui.main.adapter.DocumentsMenu
import fr.lantabex.pulsar.sdk.ui.BasePresenter
import fr.lantabex.pulsar.sdk.ui.BaseView
import fr.lantabex.pulsar.sdk.ui.navigation.NavigationKey

interface DocumentsMainContract {

    interface View : BaseView<Presenter> {
        fun showLoading()
        fun showMenuItems(menuItems: List<DocumentsMenu>)
        /**
         * ids defaults to empty, which leads to plain navigation to navigationKey.
         */
        fun handleClick(navigationKey: NavigationKey, ids: List<String> = emptyList())
    }

    interface Presenter : BasePresenter<View> {
        fun onMenuItemClicked(item: DocumentsMenu)
    }
}
