package fr.lantabex.pulsar.ui.adapters

import android.view.View
import fr.lantabex.pulsar.ui.databinding.ListItemLabelBinding
import fr.lantabex.pulsar.ui.databinding.ListItemLabelDetailBinding
import fr.lantabex.pulsar.ui.databinding.ListItemLabelDetailPictoBinding
import fr.lantabex.pulsar.ui.databinding.ListItemLabelPictoBinding

/** Shows [label] with [icon] at its end; returns the row to click on. */
fun ListItemLabelBinding.bindLabel(label: String, icon: IconData? = null): View = root.apply {
    text = label
    setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, icon?.icon ?: 0, 0)
}

/** Shows [title] over [detail]; returns the row to click on. */
fun ListItemLabelDetailBinding.bindLabelDetail(title: String, detail: String): View {
    this.title.text = title
    this.detail.text = detail
    return root
}

/** Shows [label] after its [picto]; returns the row to click on. */
fun ListItemLabelPictoBinding.bindLabelPicto(label: String, picto: PictoData): View {
    this.label.text = label
    this.picto.bindPicto(picto)
    return root
}

/** Shows [title] over [subtitle] after their [picto]; returns the row to click on. */
fun ListItemLabelDetailPictoBinding.bindLabelDetailPicto(title: String, subtitle: String, picto: PictoData): View {
    this.title.text = title
    description.text = subtitle
    this.picto.bindPicto(picto)
    return root
}

private fun android.widget.ImageView.bindPicto(picto: PictoData) {
    setImageResource(picto.pictoResId)
    picto.tint?.let(::setColorFilter)
}
