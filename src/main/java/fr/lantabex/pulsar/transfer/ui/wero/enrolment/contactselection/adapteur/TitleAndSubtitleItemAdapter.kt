/*
 * Renders any TitleAndSubtitleData model in the title_and_subtitle_item layout, filling its two
 * text views when the generic adapter binds a row.
 */
package fr.lantabex.pulsar.transfer.ui.wero.enrolment.contactselection.adapteur

import fr.lantabex.pulsar.transfer.R
import fr.lantabex.pulsar.transfer.databinding.TitleAndSubtitleItemBinding
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.BaseViewHolder
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.ItemAdapter

internal class TitleAndSubtitleItemAdapter<T : TitleAndSubtitleData>(model: T) : ItemAdapter<T>(model, R.layout.title_and_subtitle_item) {
    override fun BaseViewHolder.bind() {
        TitleAndSubtitleItemBinding.bind(itemView).apply {
            // setText with an Int looks the value up as a string resource ID.
            title.setText(model.title)
            subtitle.setText(model.subtitle)
        }
    }
}
