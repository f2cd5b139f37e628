package fr.lantabex.pulsar.appcommon.ui.extra

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import fr.lantabex.pulsar.appcommon.R
import fr.lantabex.pulsar.sdk.ui.navigation.NavigationKey
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.BaseViewHolder
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.ItemAdapter

/** Called with the tapped row, its title, its subtitle and the screen it opens. */
typealias ExtraMenuClick = (View, String, String, NavigationKey?) -> Unit

/** An extra menu row showing its title and icon; a tap calls [onClick]. */
open class ExtraMenuLabelAdapter(model: ExtraMenuItem, private val onClick: ExtraMenuClick) :
    ItemAdapter<ExtraMenuItem>(model, R.layout.extra_menu_item) {
    override fun BaseViewHolder.bind() {
        itemView.findViewById<ImageView>(R.id.extra_menu_icon).setImageResource(model.icon)
        itemView.findViewById<TextView>(R.id.extra_menu_title).text = model.title
        itemView.findViewById<TextView>(R.id.extra_menu_subtitle).apply {
            text = model.subtitle
            isVisible = model.subtitle.isNotEmpty()
        }
        itemView.setOnClickListener { onClick(it, model.title, model.subtitle, model.navigationKey) }
    }
}

/** An extra menu row that also shows its subtitle. */
class ExtraMenuDetailAdapter(model: ExtraMenuItem, onClick: ExtraMenuClick) : ExtraMenuLabelAdapter(model, onClick)
