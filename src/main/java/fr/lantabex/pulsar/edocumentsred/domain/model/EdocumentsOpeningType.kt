/*
 * Names the two ways a document can be handled: reading the file or sharing it.
 */
package fr.lantabex.pulsar.edocumentsred.domain.model

enum class EdocumentsOpeningType {
    READ_FILE,
    SHARE_FILE
}
