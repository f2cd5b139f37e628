/*
 * Calls the next-page listener when scrolling brings the adapter's last row into view. It
 * remembers the item count at which it last fired, so the same list length never triggers a second
 * request. Reaching the end of a longer list fires again.
 */
package fr.lantabex.pulsar.ui.recyclerview.pagination

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A list that asks for its next page once its last row is shown, once per list length.
 */
class PaginatedRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RecyclerView(context, attrs) {

    private var onLoadNextPage: (() -> Unit)? = null
    /**
     * Holds the item count at the last request. The value -1 matches no real count, so the first
     * eligible scroll fires.
     */
    private var requestedAtCount = NO_REQUEST

    init {
        // A manager set from layout attributes is kept; only a missing one is replaced by a
        // vertical LinearLayoutManager.
        if (layoutManager == null) layoutManager = LinearLayoutManager(context)
    }

    fun setOnLoadNextPage(listener: () -> Unit) {
        onLoadNextPage = listener
    }

    override fun onScrolled(dx: Int, dy: Int) {
        super.onScrolled(dx, dy)
        // Only a LinearLayoutManager can report its last visible position here; with any other
        // manager no page is ever requested.
        val manager = layoutManager as? LinearLayoutManager ?: return
        val count = adapter?.itemCount ?: 0
        // For example, with 20 rows and position 19 visible, this fires and stores 20. Later
        // scrolls at 20 rows do nothing until the adapter reports a different count, such as 25.
        if (count > 0 && count != requestedAtCount && manager.findLastVisibleItemPosition() == count - 1) {
            requestedAtCount = count
            onLoadNextPage?.invoke()
        }
    }

    private companion object {
        const val NO_REQUEST = -1
    }
}
