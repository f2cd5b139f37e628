/*
 * Renders an error row whose only content is the item's title, resolved from its string factory at
 * bind time.
 */
package fr.lantabex.pulsar.directdebit.ui.coremandates.coremandatedetailedinformation.adapter

import fr.lantabex.pulsar.directdebit.R
import fr.lantabex.pulsar.directdebit.databinding.CoreMandateDetailedInformationErrorListItemBinding
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.interpret
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.BaseViewHolder
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.ItemAdapter

class CoreMandateDetailedInformationErrorAdapter<T : CoreMandateErrorItem>(
    model: CoreMandateErrorItem,
): ItemAdapter<T>(model as T, R.layout.core_mandate_detailed_information_error_list_item) {

    override fun BaseViewHolder.bind() {
        val binding = CoreMandateDetailedInformationErrorListItemBinding.bind(itemView)

        with(binding) {
            title.text = model.title.interpret(context)
        }
    }
}
