/*
 * View holder exposing its item view's context as a property; the constructor is internal, so only
 * this module creates it.
 */
package fr.lantabex.pulsar.ui.recyclerview.genericadapter

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * [BaseViewHolder] represents the viewHolder of a [RecyclerView]
 */
class BaseViewHolder internal constructor(itemView: View) : RecyclerView.ViewHolder(itemView){
    val context: Context
        get() = itemView.context
}
