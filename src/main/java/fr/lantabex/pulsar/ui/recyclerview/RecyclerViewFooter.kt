/*
 * Appends one extra row after an existing adapter by wrapping both in a ConcatAdapter, which then
 * replaces the list's adapter.
 */
package fr.lantabex.pulsar.ui.recyclerview

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView

/** Shows [layout] after the rows of the list's adapter. */
fun RecyclerView.addFooter(@LayoutRes layout: Int) {
    // Does nothing when no adapter is set yet, so call it after setting the adapter.
    val rows = adapter ?: return
    adapter = ConcatAdapter(rows, FooterAdapter(layout))
}

private class FooterAdapter(@LayoutRes private val layout: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(layout, parent, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = Unit

    /**
     * There is always exactly one footer row.
     */
    override fun getItemCount() = 1

    /**
     * The view type is the layout resource id itself.
     */
    override fun getItemViewType(position: Int) = layout
}
