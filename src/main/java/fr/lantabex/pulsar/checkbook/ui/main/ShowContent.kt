/*
 * Holds the state sent to the checkbook screen, the menu entries and the help flag, with equality,
 * hash and text form all based on those two fields, so two states built from the same
 * configuration compare equal.
 */
package fr.lantabex.pulsar.checkbook.ui.main

import fr.lantabex.pulsar.sdk.ui.mvi.State

internal class ShowContent(
    val checkbookMenuFeaturesItems: List<CheckBookMenuFeatures>,
    val shouldDisplayMenuHelp: Boolean
) : State {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShowContent) return false

        // List equality compares elements in order, so the same features in another order count as
        // different content.
        if (checkbookMenuFeaturesItems != other.checkbookMenuFeaturesItems) return false
        if (shouldDisplayMenuHelp != other.shouldDisplayMenuHelp) return false

        return true
    }

    override fun hashCode(): Int {
        var result = checkbookMenuFeaturesItems.hashCode()
        // Standard 31-multiplier combination, so the help flag changes the hash even when the list
        // is the same.
        result = 31 * result + shouldDisplayMenuHelp.hashCode()
        return result
    }

    override fun toString(): String {
        return "ShowContent(checkbookMenuFeaturesItems=$checkbookMenuFeaturesItems, shouldDisplayMenuHelp=$shouldDisplayMenuHelp)"
    }
}
