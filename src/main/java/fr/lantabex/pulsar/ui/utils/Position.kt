/*
 * Two positions, each paired with an integer direction value.
 */
package fr.lantabex.pulsar.ui.utils

enum class Position(val direction: Int) {
    TOP(-1),
    BOTTOM(0)
}
