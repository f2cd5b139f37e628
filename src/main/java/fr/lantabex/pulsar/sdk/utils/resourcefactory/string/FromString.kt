package fr.lantabex.pulsar.sdk.utils.resourcefactory.string

/**
 * A text given as it is, with its spans if any.
 */
data class FromString(val text: CharSequence) : StringFactory()
