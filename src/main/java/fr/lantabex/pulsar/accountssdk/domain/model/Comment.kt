/*
 * An attachment comment; its id and its text may each be missing.
 */
package fr.lantabex.pulsar.accountssdk.domain.model

data class Comment(
    val id: Int?,
    val text: String?
)
