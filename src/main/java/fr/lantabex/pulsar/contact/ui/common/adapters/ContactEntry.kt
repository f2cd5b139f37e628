/*
 * Sealed marker shared by the entry models, so a when over them can be exhaustive.
 */
package fr.lantabex.pulsar.contact.ui.common.adapters

sealed interface ContactEntry
