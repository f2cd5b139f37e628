/*
 * Binds one contest reason into a list row and reports taps on it back to the caller. Title and
 * description are interpreted against the row's context, and the radio button mirrors the model's
 * isChecked flag. A click anywhere on the row passes the model to onItemClick.
 */
package fr.lantabex.pulsar.directdebit.ui.main.contestreason

import android.view.View

import fr.lantabex.pulsar.directdebit.R
import fr.lantabex.pulsar.directdebit.databinding.DirectDebitContestReasonItemBinding
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.BaseViewHolder
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.ItemAdapter
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.interpret
import fr.lantabex.pulsar.ui.utils.setOptionalText

internal class DirectDebitContestReasonItemAdapter(
    model: ContestReasonEntry.Reason,
    private val onItemClick: (ContestReasonEntry.Reason) -> Unit
) : ItemAdapter<ContestReasonEntry.Reason>(
    model,
    R.layout.direct_debit_contest_reason_item
) {

    /**
     * Ignores the clicked view and passes the bound model, so the callback receives the reason,
     * not the row.
     */
    private fun handleClick(view: View) {
        onItemClick(model)
    }

    override fun BaseViewHolder.bind() {
        val binding = DirectDebitContestReasonItemBinding.bind(itemView)
        // A null title or description skips interpretation and goes to setOptionalText as null.
        binding.title.setOptionalText(model.title?.interpret(itemView.context))
        binding.description.setOptionalText(model.description?.interpret(itemView.context))
        // Set from the model on every bind rather than kept per row.
        binding.radioButton.isChecked = model.isChecked
        binding.root.setOnClickListener(::handleClick)
    }
}
