/*
 * Binds one operation-type row. It shows the model's hint and fills the input with the label. When
 * cardLabel is present, the label and cardLabel are combined through a format string. A tap on the
 * input hands the row's code back to the caller.
 */
package fr.lantabex.pulsar.accounts.ui.product.account.download.create.adapter

import fr.lantabex.pulsar.accounts.R
import fr.lantabex.pulsar.accounts.databinding.CreateDownloadTypeListItemBinding
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.interpret
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.BaseViewHolder
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.ItemAdapter

internal class CreateDownloadOperationAdapter(
    model: CreateDownloadRow.OperationType,
    private val onOperationSelection: (operationTypeCode: String?) -> Unit
) : ItemAdapter<CreateDownloadRow.OperationType>(model, R.layout.t0) {

    override fun BaseViewHolder.bind() {
        with(CreateDownloadTypeListItemBinding.bind(itemView)) {
            inputLayout.setHint(model.hint)
            // With a card label, both the interpreted label and cardLabel go into the format
            // string; otherwise the interpreted label is used alone.
            input.setText(
                if (model.cardLabel != null) {
                    context.getString(
                        R.string.J2,
                        model.label.interpret(context),
                        model.cardLabel
                    )
                } else {
                    model.label.interpret(context)
                }
            )
            input.setOnClickListener {
                // code is nullable and is passed through unchanged, so the callback must accept
                // null.
                onOperationSelection(model.code)
            }
        }
    }

}
