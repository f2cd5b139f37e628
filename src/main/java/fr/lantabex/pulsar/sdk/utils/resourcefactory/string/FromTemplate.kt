package fr.lantabex.pulsar.sdk.utils.resourcefactory.string

/**
 * Specific [StringFactory] implementation designed to provide data modeling classes with constant [String] templates allowing them to present
 * themselves.
 */
data class FromTemplate(
    val template: String,
    val args: Map<String, Any?>
) : StringFactory()
