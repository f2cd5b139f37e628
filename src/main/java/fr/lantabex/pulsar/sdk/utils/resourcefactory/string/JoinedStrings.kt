package fr.lantabex.pulsar.sdk.utils.resourcefactory.string

/**
 * Several factories resolved and joined with [separator].
 */
data class JoinedStrings(
    val separator: String,
    val parts: List<StringFactory>
) : StringFactory()
