package fr.lantabex.pulsar.sdk.ui.utils.text

/**
 * Extension method on [String] converting a masked PAN to the "•••• 1234" format.
 *
 * @return a PAN in the "•••• 1234" format.
 */
public fun String?.maskPan(): String = this?.takeLast(4)?.let { "•••• $it" } ?: ""
