package fr.lantabex.pulsar.cards.ui.manage.menu.adapters

import android.content.Context
import android.view.View
import androidx.core.view.isVisible
import fr.lantabex.pulsar.cards.R
import fr.lantabex.pulsar.cards.databinding.CardManageMenuSectionOutstandingAmountBinding
import fr.lantabex.pulsar.cards.ui.manage.menu.models.CardMenuEntry
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.BaseViewHolder
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.ItemAdapter

/**
 * Row for the outstanding amounts section; the row opens details only when the model enables them.
 */
class CardMenuOutstandingAmountsAdapter(
    model: CardMenuEntry.OutstandingAmounts,
    private val onOutstandingAmountsClicked: () -> Unit,
) : ItemAdapter<CardMenuEntry.OutstandingAmounts>(
    model,
    R.layout.card_manage_menu_section_outstanding_amount,
) {

    override fun BaseViewHolder.bind() {
        val binding = CardManageMenuSectionOutstandingAmountBinding.bind(itemView)
        binding.bindOutstandingAmounts(
            context = context,
            currentOutstandingAmount = model.currentOutstandingAmount,
            currentOutstandingDate = model.currentOutstandingDate,
            nextOutstandingAmount = model.nextOutstandingAmount,
            nextOutstandingDate = model.nextOutstandingDate,
            isDetailsEnabled = model.isDetailsEnabled,
        )
    }

    private fun CardManageMenuSectionOutstandingAmountBinding.bindOutstandingAmounts(
        context: Context,
        currentOutstandingAmount: String?,
        currentOutstandingDate: String?,
        nextOutstandingAmount: String?,
        nextOutstandingDate: String?,
        isDetailsEnabled: Boolean,
    ) {
        cardOutstandingAmountsDetailChevron.isVisible = isDetailsEnabled
        // The listener is cleared when details are disabled, so a reused view never keeps a click
        // action bound for an earlier model.
        container.setOnClickListener(
            if (isDetailsEnabled) View.OnClickListener { onOutstandingAmountsClicked() } else null
        )
        titleText.text = context.getString(
            R.string.card_outstanding_amount_at_date,
            currentOutstandingDate
        )
        amountText.text = currentOutstandingAmount
        // The second amount and its title show only when a next amount exists. Both are hidden
        // otherwise, so a reused view shows none left over from before.
        if (nextOutstandingAmount != null) {
            cardOutdatedOutstanding.isVisible = true
            cardOutdatedOutstandingAmount.isVisible = true
            cardOutdatedOutstanding.text = context.getString(
                R.string.card_outstanding_amount_at_date,
                nextOutstandingDate
            )
            cardOutdatedOutstandingAmount.text = nextOutstandingAmount
        } else {
            cardOutdatedOutstanding.isVisible = false
            cardOutdatedOutstandingAmount.isVisible = false
        }
    }
}
