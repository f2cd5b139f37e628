/*
 * An item's place in a group, which chooses the border piece that is drawn.
 */
package fr.lantabex.pulsar.ui.recyclerview.genericadapter.groupable

enum class Grouping {
    NONE, TOP, MIDDLE, BOTTOM, COLLAPSED
}
