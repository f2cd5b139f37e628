/*
 * Fills a list_item_tile_label_picto tile from a LabelPictoAdapterData model: the text goes in
 * labelText, the drawable in pictoIcon, and a tap on the root runs the callback.
 */
package fr.lantabex.pulsar.ui.adapters

import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.interpret
import fr.lantabex.pulsar.ui.R
import fr.lantabex.pulsar.ui.databinding.ListItemTileLabelPictoBinding
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.BaseViewHolder
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.ItemAdapter

/** A tile with a picto and a label; a tap runs [onClick]. */
class LabelPictoItemAdapter<T : LabelPictoAdapterData>(model: T, private val onClick: () -> Unit) :
    ItemAdapter<T>(model, R.layout.list_item_tile_label_picto) {
    override fun BaseViewHolder.bind() {
        with(ListItemTileLabelPictoBinding.bind(itemView)) {
            labelText.text = model.text.interpret(context)
            pictoIcon.setImageResource(model.pictoRes)
            // The callback takes no argument, so it is not told which model was tapped.
            root.setOnClickListener { onClick() }
        }
    }
}
