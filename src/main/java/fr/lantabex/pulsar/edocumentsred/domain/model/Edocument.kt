/*
 * Holds a document's name and its file data, both as plain strings.
 */
package fr.lantabex.pulsar.edocumentsred.domain.model

data class Edocument(
    val name: String,
    val fileData: String
)
