/*
 * Binds one profile description row to its layout. Two string resource ids from the model fill the
 * body and title texts, and a flag controls the tag.
 */
package fr.lantabex.pulsar.profile.ui.investor.detail.adapter

import androidx.core.view.isVisible
import fr.lantabex.pulsar.profile.R
import fr.lantabex.pulsar.profile.databinding.InvestorProfileDescriptionAdapterBinding
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.BaseViewHolder
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.ItemAdapter

internal class ProfileDescriptionAdapter(
    model: ProfileListRow.ProfileDescriptionEntry,
) : ItemAdapter<ProfileListRow.ProfileDescriptionEntry>(model, R.layout.investor_profile_description_adapter) {

    override fun BaseViewHolder.bind() {
        with(InvestorProfileDescriptionAdapterBinding.bind(itemView)) {
            bodyText.setText(model.profile)
            titleText.setText(model.description)
            // When the flag is false, isVisible sets the tag to GONE, so it takes no space in the
            // row.
            tag.isVisible = model.shouldDisplayTag
        }
    }
}
