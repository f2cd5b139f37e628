/*
 * Pairs a carousel view with its presenter. The presenter reacts to page selection and resume. It
 * then drives the view to show items, optionally at a scroll position, or to show an empty state
 * or messages, or to close.
 */
package fr.lantabex.pulsar.accounts.ui.transaction.carousel

import fr.lantabex.pulsar.sdk.ui.BasePresenter
import fr.lantabex.pulsar.sdk.ui.BaseView
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.StringFactory

interface TransactionsCarouselContract {

    interface View : BaseView<Presenter> {

        fun showEmptyState()

        fun close()

        fun showMessage(text: StringFactory)

        fun scrollToPosition(position: Int)

        fun showItems(items: List<CarouselTransactionListItem>, position: Int? = null)
    }

    interface Presenter : BasePresenter<View> {

        fun onPageSelected(position: Int)

        fun onResume()
    }
}
