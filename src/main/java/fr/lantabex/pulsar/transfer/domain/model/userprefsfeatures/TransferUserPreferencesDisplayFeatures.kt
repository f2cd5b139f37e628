/*
 * Declares an empty singleton object that has no members.
 */
package fr.lantabex.pulsar.transfer.domain.model.userprefsfeatures

object TransferUserPreferencesDisplayFeatures
