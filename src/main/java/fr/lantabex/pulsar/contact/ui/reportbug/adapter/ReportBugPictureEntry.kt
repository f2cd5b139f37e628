/*
 * Sealed, so implementations are confined to this package and module.
 */
package fr.lantabex.pulsar.contact.ui.reportbug.adapter

sealed interface ReportBugPictureEntry
