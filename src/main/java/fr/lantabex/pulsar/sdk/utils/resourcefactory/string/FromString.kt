package fr.lantabex.pulsar.sdk.utils.resourcefactory.string

/**
 * A text given as it is.
 */
data class FromString(val text: String) : StringFactory()
