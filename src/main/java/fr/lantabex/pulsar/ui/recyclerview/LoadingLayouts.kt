package fr.lantabex.pulsar.ui.recyclerview

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

/**
 * Until its real adapter is set, the list shows [count] placeholder rows: the [loadingLayout]
 * inside the [baseLayout] of a row.
 */
fun RecyclerView.setupLoadingLayouts(@LayoutRes baseLayout: Int, @LayoutRes loadingLayout: Int, count: Int = 3) {
    adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val row = inflater.inflate(baseLayout, parent, false) as ViewGroup
            inflater.inflate(loadingLayout, row, true)
            return object : RecyclerView.ViewHolder(row) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = Unit

        override fun getItemCount() = count
    }
}
