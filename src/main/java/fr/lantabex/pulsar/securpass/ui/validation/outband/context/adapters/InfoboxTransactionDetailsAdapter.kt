/*
 * Renders a TransactionDetails.Infobox as a list item by resolving its title and text to strings
 * and handing them to an InfoBox widget in informative style.
 */
package fr.lantabex.pulsar.securpass.ui.validation.outband.context.adapters

import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.interpret
import fr.lantabex.pulsar.securpass.R
import fr.lantabex.pulsar.securpass.databinding.SecurPassInfoboxTransactionDetailsRecyclerviewItemBinding
import fr.lantabex.pulsar.securpass.ui.validation.outband.context.TransactionDetails
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.BaseViewHolder
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.ItemAdapter
import fr.lantabex.pulsar.ui.widget.InfoBox

class InfoboxTransactionDetailsAdapter(model: TransactionDetails.Infobox) :
    ItemAdapter<TransactionDetails.Infobox>(model, R.layout.secur_pass_infobox_transaction_details_recyclerview_item) {

    override fun BaseViewHolder.bind() {
        // The binding is rebuilt from itemView on every bind rather than kept in a field, and
        // title and text are resolved against the widget's own context.
        val binding = SecurPassInfoboxTransactionDetailsRecyclerviewItemBinding.bind(itemView)
        with(binding.infoBox) {
            bind(model.title.interpret(context), model.text.interpret(context), null, InfoBox.InfoBoxStyle.INFORMATIVE, null)
        }
    }
}
