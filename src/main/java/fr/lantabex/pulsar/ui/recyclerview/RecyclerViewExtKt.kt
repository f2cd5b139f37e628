package fr.lantabex.pulsar.ui.recyclerview

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** Lists the items one under the other. */
fun RecyclerView.setUpDefaultLinearLayoutManager() {
    layoutManager = LinearLayoutManager(context)
}
