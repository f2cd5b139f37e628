/*
 * Gives the adapter position of the view a SnapHelper snaps to, or NO_POSITION when there is no
 * layout manager or no snap view.
 */
@file:JvmName("SnapOnScrollListenerKt")

package fr.lantabex.pulsar.ui.recyclerview

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

fun SnapHelper.findSnapPosition(recyclerView: RecyclerView): Int {
    val layoutManager = recyclerView.layoutManager ?: return RecyclerView.NO_POSITION
    val snapView = findSnapView(layoutManager) ?: return RecyclerView.NO_POSITION

    return layoutManager.getPosition(snapView)
}
