/*
 * Binds a section title into its header layout. Only a header with tooltipContent becomes
 * tappable, and the tap opens a modal dialog that shows the title and the tooltip with a single OK
 * button.
 */
package fr.lantabex.pulsar.cards.ui.manage.menu.adapters

import android.view.View
import fr.lantabex.pulsar.cards.R
import fr.lantabex.pulsar.cards.databinding.CardManageMenuSectionHeaderBinding
import fr.lantabex.pulsar.cards.ui.manage.menu.models.CardMenuEntry
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.BaseViewHolder
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.ItemAdapter
import fr.lantabex.pulsar.ui.utils.DialogButtons
import fr.lantabex.pulsar.ui.utils.simpleModalDialog

/** A section title of the card menu; a title with a tooltip explains it on a tap. */
class CardMenuSectionHeaderAdapter(model: CardMenuEntry.SectionHeader) :
    ItemAdapter<CardMenuEntry.SectionHeader>(model, R.layout.card_manage_menu_section_header) {

    /**
     * Runs again for each recycled holder, so both the title and the click listener have to be set
     * on every bind.
     */
    override fun BaseViewHolder.bind() {
        val binding = CardManageMenuSectionHeaderBinding.bind(itemView)
        binding.titleText.setText(model.title)
        // With no tooltip, this passes null, which clears any listener left from a header bound
        // earlier.
        binding.titleText.setOnClickListener(model.tooltipContent?.let { tooltip ->
            View.OnClickListener {
                simpleModalDialog(context, model.title, tooltip, DialogButtons.Single(context.getString(android.R.string.ok))).show()
            }
        })
    }
}
