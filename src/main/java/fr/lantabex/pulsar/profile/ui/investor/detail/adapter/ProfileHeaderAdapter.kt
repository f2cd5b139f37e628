/*
 * Binds the header row of the profile detail list. One text comes from a string resource id and
 * the other from a StringFactory.
 */
package fr.lantabex.pulsar.profile.ui.investor.detail.adapter

import fr.lantabex.pulsar.profile.R
import fr.lantabex.pulsar.profile.databinding.InvestorProfileHeaderAdapterBinding
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.interpret
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.BaseViewHolder
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.ItemAdapter

internal class ProfileHeaderAdapter(
    model: ProfileListRow.HeaderEntry
) : ItemAdapter<ProfileListRow.HeaderEntry>(model, R.layout.investor_profile_header_adapter) {

    override fun BaseViewHolder.bind() {
        with(InvestorProfileHeaderAdapterBinding.bind(itemView)) {
            subtitleText.setText(model.title)
            // The StringFactory is resolved into text at bind time with the context available in
            // the holder, so its output can depend on that context.
            titleText.text = model.subtitleHeader.interpret(context)
        }
    }
}
