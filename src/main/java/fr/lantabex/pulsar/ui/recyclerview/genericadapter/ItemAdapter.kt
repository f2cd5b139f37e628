package fr.lantabex.pulsar.ui.recyclerview.genericadapter

import androidx.annotation.LayoutRes

/**
 * One row of a [GenericRecyclerViewAdapter]: its [model] and the [layout] it is shown with.
 * The layout is also the row's view type.
 */
abstract class ItemAdapter<T>(model: T?, @LayoutRes val layout: Int) {

    @Suppress("UNCHECKED_CAST")
    val model: T = model as T

    /** Shows [model] in the row's views. */
    abstract fun BaseViewHolder.bind()

    internal fun bindTo(holder: BaseViewHolder) = holder.bind()
}
