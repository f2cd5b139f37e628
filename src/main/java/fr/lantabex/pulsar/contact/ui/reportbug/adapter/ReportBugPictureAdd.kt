/*
 * Stateless singleton entry, so every reference is the same value.
 */
package fr.lantabex.pulsar.contact.ui.reportbug.adapter

object ReportBugPictureAdd : ReportBugPictureEntry
