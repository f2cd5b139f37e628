/*
 * Renders one SettingsEula entry as a list row: it binds the item_eula view, shows the entry's
 * title and hands the same enum value to the callback on each tap.
 */
package fr.lantabex.pulsar.settings.ui.main.adapters

import fr.lantabex.pulsar.settings.R
import fr.lantabex.pulsar.settings.databinding.EulaItemLayoutBinding
import fr.lantabex.pulsar.settings.ui.model.SettingsEula
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.BaseViewHolder
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.ItemAdapter

internal class EulaAdapter(
    model: SettingsEula,
    private val callback: (SettingsEula) -> Unit,
) : ItemAdapter<SettingsEula>(model, R.layout.item_eula) {

    override fun BaseViewHolder.bind() {
        with(EulaItemLayoutBinding.bind(itemView)) {
            // title is a string resource id, so it is resolved through the view's context.
            titleText.text = titleText.context.getString(model.title)
            root.setOnClickListener {
                callback(model)
            }
        }
    }
}
