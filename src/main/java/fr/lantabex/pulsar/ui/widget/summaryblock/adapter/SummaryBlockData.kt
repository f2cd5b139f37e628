/*
 * Row model for summary blocks; onClick defaults to null, and the adapter then hides the icon.
 */
package fr.lantabex.pulsar.ui.widget.summaryblock.adapter

import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.StringFactory
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.groupable.Groupable

interface SummaryBlockData : Groupable {
    val title: StringFactory
    val value: StringFactory
    val isHighlighted: Boolean
    val onClick: (() -> Unit)? get() = null
}
