package fr.lantabex.pulsar.transfer.ui.utils

import androidx.annotation.NonNull

/**
 * Getters are marked non-null for Java callers; implementations must not return null.
 */
internal interface RadioGroupDialogItem {

    /**
     * Contient le libellé de l'élément.
     */
    @get:NonNull
    val label: String?

    /**
     * Contient la valeur de l'élément.
     */
    @get:NonNull
    val value: String?
}
