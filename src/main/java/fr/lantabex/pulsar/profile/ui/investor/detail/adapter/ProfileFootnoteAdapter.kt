/*
 * Binds a footnote row by putting the model's single string resource id into the layout's only
 * text view.
 */
package fr.lantabex.pulsar.profile.ui.investor.detail.adapter

import fr.lantabex.pulsar.profile.R
import fr.lantabex.pulsar.profile.databinding.InvestorProfileFootnoteAdapterBinding
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.BaseViewHolder
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.ItemAdapter

internal class ProfileFootnoteAdapter(
    model: ProfileListRow.FootnoteEntry
) : ItemAdapter<ProfileListRow.FootnoteEntry>(model, R.layout.investor_profile_footnote_adapter) {

    override fun BaseViewHolder.bind() {
        with(InvestorProfileFootnoteAdapterBinding.bind(itemView)) {
            // setText with an Int treats it as a string resource, so footnote must hold a valid
            // resource id.
            text.setText(model.footnote)
        }
    }
}
