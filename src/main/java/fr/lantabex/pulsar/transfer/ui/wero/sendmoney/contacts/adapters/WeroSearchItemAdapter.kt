/*
 * Binds a search bar row for any SearchItemData. Only the hint of the text view is set here, so
 * the row acts as a tap target that calls onSearchListener. The filter icon is shown or hidden
 * from the model on every bind.
 */
package fr.lantabex.pulsar.transfer.ui.wero.sendmoney.contacts.adapters

import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.interpret
import fr.lantabex.pulsar.transfer.R
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.BaseViewHolder
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.ItemAdapter

/**
 * A search bar row: tapping its hint runs [onSearchListener], its filter icon (shown when the
 * row is filterable) runs [onFilterListener].
 */
class WeroSearchItemAdapter<T : SearchItemData>(
    model: T,
    private val onFilterListener: () -> Unit,
    private val onSearchListener: () -> Unit,
) : ItemAdapter<T>(model, R.layout.transfer_wero_search_bar_item) {

    override fun BaseViewHolder.bind() {
        itemView.findViewById<TextView>(R.id.wero_search_hint).apply {
            // The hint is a string factory, resolved with the view's context on each bind.
            hint = model.hint.interpret(context)
            setOnClickListener { onSearchListener() }
        }
        itemView.findViewById<ImageView>(R.id.wero_search_filter).apply {
            // The listener is set even when the icon is hidden. A view that is gone receives no
            // taps, so onFilterListener can only run once a later bind finds isFilterable true.
            isVisible = model.isFilterable
            setOnClickListener { onFilterListener() }
        }
    }
}
