/*
 * Contract for filter button items: an integer title and a selection flag.
 */
package fr.lantabex.pulsar.digitalbox.ui.documentlist.adapters

interface DigitalBoxFilterButtonData {
    val title: Int
    val isSelected: Boolean
}
