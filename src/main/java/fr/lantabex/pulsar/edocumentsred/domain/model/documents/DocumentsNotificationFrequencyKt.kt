/*
 * Returns the DocumentsNotificationFrequency entry whose frequencyName exactly equals the given
 * name, matching case-sensitively, or null when no entry matches; if several match, the first in
 * declaration order wins.
 */
@file:JvmName("DocumentsNotificationFrequencyKt")

package fr.lantabex.pulsar.edocumentsred.domain.model.documents

fun findNotificationFrequencyByName(notificationFrequencyName: String): DocumentsNotificationFrequency? =
    DocumentsNotificationFrequency.entries.find { it.frequencyName == notificationFrequencyName }
