package fr.lantabex.pulsar.ui.utils

/**
 * The buttons of a modal dialog.
 */
sealed interface DialogButtons {

    /** One button, labelled [text], that closes the dialog. */
    data class Single(val text: String) : DialogButtons
}
