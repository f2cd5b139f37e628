package fr.lantabex.pulsar.ui.utils

/** The buttons a dialog offers. */
sealed class DialogButtons {
    /** One button that closes the dialog. */
    data class Single(val text: String) : DialogButtons()
}
