/*
 * Binds one money request row. The layout resource goes to ItemAdapter, and bind fills in the
 * amount, the counterpart line and the status tag. Depending on the tab type and the status, it
 * then shows either a date line or a NOT_APPROVED note. A tap passes the request id to onClick.
 */
package fr.lantabex.pulsar.transfer.ui.wero.moneyrequesthistory.adapter

import fr.lantabex.pulsar.sdk.utils.date.formatDate
import androidx.core.view.isVisible
import fr.lantabex.pulsar.sdk.domain.model.amount.Amount
import fr.lantabex.pulsar.transfer.R
import fr.lantabex.pulsar.transfer.databinding.TransferWeroMoneyRequestItemBinding
import fr.lantabex.pulsar.transfer.domain.model.wero.RequestStatus
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.BaseViewHolder
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.ItemAdapter

/**
 * onClick defaults to a no-op, so rows built without a handler ignore taps.
 */
internal class WeroMoneyRequestItemAdapter<T : WeroMoneyRequestData>(
    model: T,
    private val onClick: (String) -> Unit = {},
) : ItemAdapter<T>(model, R.layout.D0) {

    override fun BaseViewHolder.bind() {
        val binding = TransferWeroMoneyRequestItemBinding.bind(itemView)

        // Received and sent requests use different format strings, each filled with displayName.
        when (model.isReceived) {
            true -> binding.secondaryText.setText(context.getString(R.string.H7, model.displayName))
            else -> binding.secondaryText.setText(context.getString(R.string.b8, model.displayName))
        }

        when {
            // Branch order matters: this check must come before the plain HISTORY case, or
            // NOT_APPROVED history rows would lose their B7 note.
            model.type == RequestType.HISTORY && model.status == RequestStatus.NOT_APPROVED -> {
                binding.tertiaryText.isVisible = true
                binding.tertiaryText.setText(R.string.B7)
                binding.quaternaryText.isVisible = false
            }

            model.type == RequestType.HISTORY -> {
                binding.quaternaryText.isVisible = false
                binding.tertiaryText.isVisible = false
            }

            else -> {
                // Any type other than HISTORY, here PENDING, shows the formatted date instead.
                binding.tertiaryText.isVisible = false
                binding.quaternaryText.isVisible = true
                binding.quaternaryText.text = context.getString(R.string.u7, model.date.formatDate())
            }
        }
        binding.primaryText.setText(Amount(model.amount).formatted())
        binding.tag.setText(model.status.label)
        binding.tag.setStyle(model.status.style)
        binding.root.setOnClickListener { onClick(model.id) }
    }
}
