package fr.lantabex.pulsar.ui.adapters

import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.interpret
import fr.lantabex.pulsar.ui.R
import fr.lantabex.pulsar.ui.databinding.ListItemTileLabelDetailPictoBinding
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.BaseViewHolder
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.ItemAdapter

/**
 * [ItemAdapter] subclass that delegates view binding to a shared extension.
 *
 * @param model Item model.
 * @param callback Callback invoked on tap.
 */
class TileLabelDetailPictoItemAdapter<T : TileLabelDetailPictoAdapterData>(
    model: T,
    private val callback: () -> Unit = {}
) : ItemAdapter<T>(model, R.layout.list_item_tile_label_detail_picto) {

    // Binding returns the root card, which runs the tap callback on click.
    override fun BaseViewHolder.bind() {
        val binding = ListItemTileLabelDetailPictoBinding.bind(itemView)
        binding.bindTileLabelDetailPicto(
            text = model.title.interpret(context),
            subtext = model.subtext.interpret(context),
            pictoData = PictoData(model.pictoResId),
            isPro = model.isPro
        ).setOnClickListener { callback() }
    }
}
