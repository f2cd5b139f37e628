package fr.lantabex.pulsar.ui.recyclerview

import android.view.LayoutInflater
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

/** Draws behind the rows the background of each of [layouts]' roots that has one. */
fun RecyclerView.setupItemLayouts(@LayoutRes vararg layouts: Int) = layouts.forEach { layout ->
    LayoutInflater.from(context).inflate(layout, this, false).background?.let { addItemDecoration(ItemBackgroundDecoration(it)) }
}
