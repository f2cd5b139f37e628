/*
 * Renders one detailed-information entry into the header content row layout. bind() attaches the
 * generated view binding to the holder's itemView and resolves the title and description string
 * factories against the context. It then shows the pro sticker only for pro entries.
 */
package fr.lantabex.pulsar.directdebit.ui.coremandates.coremandatedetailedinformation.adapter

import android.view.View

import fr.lantabex.pulsar.directdebit.R
import fr.lantabex.pulsar.directdebit.databinding.CoreMandateHeaderContentRowBinding
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.interpret
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.BaseViewHolder
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.ItemAdapter

class CoreMandateDetailedInformationAdapter(
    model: CoreMandateDetailEntry.DetailedInformationEntry,
) : ItemAdapter<CoreMandateDetailEntry.DetailedInformationEntry>(model, R.layout.core_mandate_header_content_row) {

    override fun BaseViewHolder.bind() {
        CoreMandateHeaderContentRowBinding.bind(itemView).apply {
            title.text = model.title.interpret(context)
            description.text = model.description.interpret(context)

            // GONE rather than INVISIBLE, so non-pro rows keep no space for the sticker.
            proSticker.visibility = if (model.isPro) View.VISIBLE else View.GONE
        }
    }
}
