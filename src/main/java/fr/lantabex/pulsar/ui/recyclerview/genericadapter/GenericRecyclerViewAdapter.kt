/*
 * Keeps a mutable list of row items and serves it to a RecyclerView. Each item's layout resource
 * is also its view type, so onCreateViewHolder can inflate the view type directly, and
 * onBindViewHolder hands the holder back to the item at that position. Each list-changing method
 * changes itemList first and then sends the matching notify call, so the RecyclerView sees the new
 * size when it reacts.
 */
package fr.lantabex.pulsar.ui.recyclerview.genericadapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * A [RecyclerView.Adapter] over [ItemAdapter]s: each row is inflated from its item's layout and
 * bound by the item.
 */
open class GenericRecyclerViewAdapter<T : ItemAdapter<*>>(items: List<T>? = null) :
    RecyclerView.Adapter<BaseViewHolder>() {

    /**
     * The given list is copied, so later changes to the caller's list don't reach the adapter; a
     * null argument gives an empty list.
     */
    private val itemList: MutableList<T> = items.orEmpty().toMutableList()

    /**
     * This is the backing list itself exposed read-only, not a snapshot, so it reflects later
     * setItems or addItem calls.
     */
    val items: List<T> get() = itemList

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(items: List<T>) {
        itemList.clear()
        itemList.addAll(items)
        notifyDataSetChanged()
    }

    fun addItem(item: T) {
        itemList.add(item)
        notifyItemInserted(itemList.lastIndex)
    }

    fun addItems(items: List<T>) {
        val start = itemList.size
        itemList.addAll(items)
        // start is read before addAll, so it is the first new index; an empty argument notifies a
        // range of zero rows.
        notifyItemRangeInserted(start, items.size)
    }

    fun removeLastItem() {
        if (itemList.isEmpty()) return
        itemList.removeAt(itemList.lastIndex)
        // After removal the size equals the old last index. For example, with 5 rows, index 4 is
        // removed, the size becomes 4, and position 4 is notified.
        notifyItemRemoved(itemList.size)
    }

    /**
     * Rows that share a layout share recycled holders, because the view type is the layout
     * resource id.
     */
    override fun getItemViewType(position: Int): Int = itemList[position].layout

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
        BaseViewHolder(LayoutInflater.from(parent.context).inflate(viewType, parent, false))

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        itemList[position].bindTo(holder)
    }

    override fun getItemCount(): Int = itemList.size
}
