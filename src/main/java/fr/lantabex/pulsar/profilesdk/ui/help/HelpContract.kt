package fr.lantabex.pulsar.profilesdk.ui.help

import fr.lantabex.pulsar.sdk.ui.BasePresenter
import fr.lantabex.pulsar.sdk.ui.BaseView
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.StringFactory

/**
 * HelpContract
 */
interface HelpContract {

    /**
     * View
     *
     */
    interface View : BaseView<Presenter> {

        /**
         * Open default screen
         *
         */
        fun openDefaultScreen()

        /**
         * Show loader
         *
         */
        fun showLoader()

        /**
         * Close
         *
         */
        fun close()

        /**
         * Display content
         *
         * @param title [StringFactory]
         * @param message [StringFactory]
         */
        fun displayContent(title: StringFactory, message: StringFactory)
    }

    /**
     * Presenter
     *
     */
    interface Presenter : BasePresenter<View> {

        /**
         * Load interstitial
         *
         * @param isFromMajco [Boolean]
         */
        fun loadInterstitial(isFromMajco: Boolean)
    }
}
