/*
 * Groupable adapter data that also supplies the name shown as a row label.
 */
package fr.lantabex.pulsar.ui.adapters

import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.StringFactory
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.groupable.Groupable

interface LabelToggleGroupableData : Groupable {
    val name: StringFactory
}
