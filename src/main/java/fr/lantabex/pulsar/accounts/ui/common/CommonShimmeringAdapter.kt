/*
 * Binds a placeholder row whose layout root is a ShimmeringFrameLayout and starts its animation.
 */
package fr.lantabex.pulsar.accounts.ui.common

import fr.lantabex.pulsar.accounts.R
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.BaseViewHolder
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.ItemAdapter
import fr.lantabex.pulsar.ui.widget.shimmer.ShimmeringFrameLayout

/** A shimmering placeholder row, shown while the list loads. */
internal class CommonShimmeringAdapter<T>(model: T) : ItemAdapter<T>(model, R.layout.common_shimmering_item) {
    /**
     * The cast fails if the layout's root view is not a ShimmeringFrameLayout, and the shimmer is
     * started again on every bind.
     */
    override fun BaseViewHolder.bind() {
        (itemView as ShimmeringFrameLayout).startShimmer()
    }
}
