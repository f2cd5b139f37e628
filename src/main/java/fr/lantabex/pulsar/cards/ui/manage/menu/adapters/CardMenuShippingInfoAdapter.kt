/*
 * Shows where the card's delivery stands in an informative info box. Whether trackingUrl is set
 * decides both the button text and the callback: tracking when there is a URL, details otherwise.
 * The status is passed as null when the model has none.
 */
package fr.lantabex.pulsar.cards.ui.manage.menu.adapters

import fr.lantabex.pulsar.cards.R
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.interpret
import fr.lantabex.pulsar.ui.databinding.ListItemInfoBoxBinding
import fr.lantabex.pulsar.ui.widget.InfoBox
import fr.lantabex.pulsar.cards.ui.manage.menu.models.CardMenuEntry
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.BaseViewHolder
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.ItemAdapter

/** Where the card's delivery stands; its action tracks the parcel when it can be tracked, else shows the details. */
class CardMenuShippingInfoAdapter(
    model: CardMenuEntry.ShippingInfo,
    private val onTracking: () -> Unit,
    private val onDetails: () -> Unit,
) : ItemAdapter<CardMenuEntry.ShippingInfo>(model, R.layout.list_item_info_box) {

    /**
     * Worked out once so that the label and the callback cannot disagree.
     */
    override fun BaseViewHolder.bind() {
        // Only checked for presence here; the URL itself is never read by this adapter.
        val trackable = model.info.trackingUrl != null
        ListItemInfoBoxBinding.bind(itemView).infoBox.bind(
            title = context.getString(R.string.card_menu_shipping),
            text = model.info.status?.interpret(context),
            actionText = context.getString(if (trackable) R.string.card_menu_shipping_tracking else R.string.card_menu_shipping_details),
            style = InfoBox.InfoBoxStyle.INFORMATIVE,
            onAction = if (trackable) onTracking else onDetails,
        )
    }
}
