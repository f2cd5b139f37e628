package fr.lantabex.pulsar.ui.recyclerview

import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

/** Gives the list the background and padding of the root of [layout]. */
fun RecyclerView.setupLayout(@LayoutRes layout: Int) {
    val model = inflateModel(layout)
    background = model.background
    setPadding(model.paddingLeft, model.paddingTop, model.paddingRight, model.paddingBottom)
    clipToPadding = false
}

/** Styles the list like the root of [listId] and draws the background of [itemId]'s root behind each row. */
fun RecyclerView.setItemLayouts(@LayoutRes listId: Int, @LayoutRes itemId: Int) {
    clearItemLayouts()
    setupLayout(listId)
    inflateModel(itemId).background?.let { addItemDecoration(ItemBackgroundDecoration(it)) }
}

/** Removes what [setItemLayouts] put on the list. */
fun RecyclerView.clearItemLayouts() {
    for (index in itemDecorationCount - 1 downTo 0) {
        if (getItemDecorationAt(index) is ItemBackgroundDecoration) removeItemDecorationAt(index)
    }
    background = null
    setPadding(0, 0, 0, 0)
}

private fun RecyclerView.inflateModel(@LayoutRes layout: Int): View =
    LayoutInflater.from(context).inflate(layout, this, false)

internal class ItemBackgroundDecoration(private val background: Drawable) : RecyclerView.ItemDecoration() {
    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (index in 0 until parent.childCount) {
            val child = parent.getChildAt(index)
            background.setBounds(child.left, child.top, child.right, child.bottom)
            background.draw(canvas)
        }
    }
}
