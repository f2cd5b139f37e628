package fr.lantabex.pulsar.ui.recyclerview

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** Lays the list's rows out one under the other. */
fun RecyclerView.configure() {
    layoutManager = LinearLayoutManager(context)
}
