/*
 * Draws pinned header rows over the top of a RecyclerView after its children are drawn. On each
 * frame it finds the adapter position of the first child and asks the StickyGenericAdapter which
 * sticky positions apply there. It stacks those rows top-down, each rendered from a holder cached
 * per view type, rebound and measured to the list's width. Only the last header in the stack can
 * be pushed up, by a later sticky row that starts underneath it.
 */
package fr.lantabex.pulsar.ui.widget

import android.graphics.Canvas
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.BaseViewHolder
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.StickyGenericAdapter

/**
 * Draws the [adapter]'s pinned rows over the top of the list; the last one is pushed up by the
 * next sticky row reaching it.
 */
class StickyHeaderItemDecoration(private val adapter: StickyGenericAdapter<*>) : RecyclerView.ItemDecoration() {

    /**
     * Holds one holder per view type, created on first need and reused on every frame. These
     * holders are never attached to the list or placed in its recycled pool.
     */
    private val holders = mutableMapOf<Int, BaseViewHolder>()

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // The first child is the topmost laid-out view; if the list has no children, nothing is
        // drawn.
        val topPosition = parent.getChildAt(0)?.let(parent::getChildAdapterPosition) ?: return
        // A child that has no adapter position, for example one being removed, draws no header on
        // this frame.
        if (topPosition == RecyclerView.NO_POSITION) return
        val positions = adapter.getStickyPositions(topPosition)
        var top = 0
        positions.forEachIndexed { index, position ->
            val header = headerView(parent, position)
            var offset = top
            if (index == positions.lastIndex) {
                // Looks for the list child lying at this header's bottom edge, sampled at
                // mid-width.
                val below = parent.findChildViewUnder(parent.width / 2f, (top + header.height).toFloat())
                val belowPosition = below?.let(parent::getChildAdapterPosition) ?: RecyclerView.NO_POSITION
                // Only a later sticky row pushes the header. For example, with a header of height
                // 40 at top 0 and the next sticky row's top at 25, offset = min(0, 25 − 40) = −15,
                // so the header is drawn 15 px above the list's top and slides out.
                if (below != null && belowPosition > position && adapter.isSticky(belowPosition)) {
                    offset = minOf(top, below.top - header.height)
                }
            }
            // save and restore keep this translation from leaking into the next header or into
            // other decorations drawn afterwards.
            c.save()
            c.translate(0f, offset.toFloat())
            header.draw(c)
            c.restore()
            // top advances by the full header height even when the header was pushed up; since
            // only the last header is pushed, no later one depends on that.
            top += header.height
        }
    }

    private fun headerView(parent: RecyclerView, position: Int): View {
        val type = adapter.getItemViewType(position)
        val holder = holders.getOrPut(type) { adapter.onCreateViewHolder(parent, type) }
        // The holder is rebound on every frame, because the cached holder may last have shown
        // another row of the same view type.
        adapter.onBindViewHolder(holder, position)
        return holder.itemView.apply {
            measure(
                View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            )
            // The header is laid out at its own origin; the canvas translation in onDrawOver
            // places it on screen.
            layout(0, 0, measuredWidth, measuredHeight)
        }
    }
}
