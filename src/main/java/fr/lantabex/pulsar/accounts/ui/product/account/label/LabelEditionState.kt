/*
 * Holds the immutable MVI state for editing an account label: the text, plus flags for whether it
 * was typed by the user and whether it can be restored or saved. equals and hashCode compare all
 * four fields, giving data-class-like value equality, so two states built from the same values
 * count as equal.
 */
package fr.lantabex.pulsar.accounts.ui.product.account.label

import fr.lantabex.pulsar.sdk.ui.mvi.State

class LabelEditionState(
    val label: String,
    val isUserInput: Boolean,
    val canRestore: Boolean,
    val canSave: Boolean
) : State {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LabelEditionState) return false
        return label == other.label &&
            isUserInput == other.isUserInput &&
            canRestore == other.canRestore &&
            canSave == other.canSave
    }

    override fun hashCode(): Int {
        // The field hashes are folded with multiplier 31 over the same fields equals checks, so
        // equal states always get equal hashes.
        var result = label.hashCode()
        result = 31 * result + isUserInput.hashCode()
        result = 31 * result + canRestore.hashCode()
        result = 31 * result + canSave.hashCode()
        return result
    }

    override fun toString(): String {
        return "LabelEditionState(" +
            "label=$label, " +
            "isUserInput=$isUserInput, " +
            "canRestore=$canRestore, " +
            "canSave=$canSave" +
            ")"
    }
}
