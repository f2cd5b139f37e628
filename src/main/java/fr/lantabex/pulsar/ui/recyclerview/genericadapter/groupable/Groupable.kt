/*
 * Item model that reports its Grouping, NONE unless overridden.
 */
package fr.lantabex.pulsar.ui.recyclerview.genericadapter.groupable

interface Groupable {
    fun getGrouping(): Grouping = Grouping.NONE
}
