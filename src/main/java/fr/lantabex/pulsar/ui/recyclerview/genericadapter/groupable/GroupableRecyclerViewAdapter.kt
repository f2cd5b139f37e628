package fr.lantabex.pulsar.ui.recyclerview.genericadapter.groupable

import fr.lantabex.pulsar.ui.recyclerview.genericadapter.GenericRecyclerViewAdapter
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.ItemAdapter

/**
 * A [GroupableRecyclerViewAdapter] contains all the logic to manage grouping of [Groupable] items.
 */
class GroupableRecyclerViewAdapter<T : Groupable> : GenericRecyclerViewAdapter<ItemAdapter<out T>>() {

    /**
     * Return the grouping of the item in position [position].
     */
    fun getGrouping(position: Int) =
            (items[position].model as Groupable).getGrouping()

    /**
     * Return true if the position is collapsed. Otherwise return false.
     */
    fun isCollapsed(position: Int) = getGrouping(position) == Grouping.COLLAPSED

    /**
     * Return true if the position is groupable. Otherwise return false.
     */
    fun isGroupable(position: Int) = getGrouping(position) != Grouping.NONE
}
