/*
 * Shows the icon transaction details layout as a list item; its bind is empty, so the model never
 * reaches the view.
 */
package fr.lantabex.pulsar.securpass.ui.validation.outband.context.adapters

import fr.lantabex.pulsar.securpass.R
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.BaseViewHolder
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.ItemAdapter

class IconTransactionDetailsAdapter<T>(model: T) :
    ItemAdapter<T>(model, R.layout.secur_pass_icon_transaction_details_recyclerview_item) {
    override fun BaseViewHolder.bind() {}
}
