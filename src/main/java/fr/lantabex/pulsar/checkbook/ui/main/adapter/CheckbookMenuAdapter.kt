/*
 * Shows one cheque-book menu entry in a recycler list. The row's view is a single TextView that
 * holds the entry's title with its picto at the start. A click passes the entry's navigation key
 * to the callback given by the list's owner.
 */
package fr.lantabex.pulsar.checkbook.ui.main.adapter

import android.widget.TextView
import fr.lantabex.pulsar.checkbook.R
import fr.lantabex.pulsar.checkbook.ui.main.CheckBookMenuFeatures
import fr.lantabex.pulsar.sdk.ui.navigation.NavigationKey
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.BaseViewHolder
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.ItemAdapter

/**
 * A cheque-book menu entry: its icon and title; a click hands on the entry's navigation key.
 */
class CheckbookMenuAdapter(
    features: CheckBookMenuFeatures,
    private val onClick: (NavigationKey) -> Unit
) : ItemAdapter<CheckBookMenuFeatures>(features, R.layout.checkbook_menu_item) {

    override fun BaseViewHolder.bind() {
        (itemView as TextView).apply {
            setText(model.title)
            // The start side follows the layout direction, so in right-to-left languages the picto
            // sits on the right. Each 0 leaves that side empty.
            setCompoundDrawablesRelativeWithIntrinsicBounds(model.pictoRes, 0, 0, 0)
            setOnClickListener { onClick(model.navigationKey) }
        }
    }
}
