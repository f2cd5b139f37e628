/*
 * Binds an InfoBoxData to the InfoBox widget, resolving each string factory with the view's
 * context on every bind. The text and action text go through as null when the model leaves their
 * defaults, and the style defaults to informative.
 */
package fr.lantabex.pulsar.ui.adapters

import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.asCharSequence
import fr.lantabex.pulsar.ui.R
import fr.lantabex.pulsar.ui.databinding.ListItemInfoBoxBinding
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.BaseViewHolder
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.ItemAdapter

/**
 * Shows an [InfoBoxData]; its action is offered only when [onAction] is given.
 */
class InfoBoxItemAdapter<T : InfoBoxData>(
    model: T,
    private val onAction: (() -> Unit)? = null
) : ItemAdapter<T>(model, R.layout.list_item_info_box) {
    override fun BaseViewHolder.bind() {
        ListItemInfoBoxBinding.bind(itemView).infoBox.bind(
            title = model.title.asCharSequence(context),
            text = model.text?.asCharSequence(context),
            actionText = model.actionText?.asCharSequence(context),
            style = model.style,
            onAction = onAction
        )
    }
}
