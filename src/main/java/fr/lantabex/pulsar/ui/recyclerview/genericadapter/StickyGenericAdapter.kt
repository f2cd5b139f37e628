package fr.lantabex.pulsar.ui.recyclerview.genericadapter

import androidx.annotation.LayoutRes

/**
 * A [GenericRecyclerViewAdapter] whose rows of the [stickyLayouts] stay pinned at the top of the
 * list (drawn by a `StickyHeaderItemDecoration`) until the next such row pushes them away. When
 * [stackHeaders], the last row of each sticky layout is pinned, one under the other; otherwise only
 * the last sticky row.
 */
open class StickyGenericAdapter<T>(
    @LayoutRes private val stickyLayouts: List<Int>,
    private val stackHeaders: Boolean,
) : GenericRecyclerViewAdapter<ItemAdapter<out T?>>() {

    fun isSticky(position: Int): Boolean = getItemViewType(position) in stickyLayouts

    /** The positions of the rows pinned while [position] is the first row shown, top first. */
    fun getStickyPositions(position: Int): List<Int> {
        val sticky = (position downTo 0).filter(::isSticky)
        return if (stackHeaders) sticky.distinctBy(::getItemViewType).sorted() else sticky.take(1)
    }
}
