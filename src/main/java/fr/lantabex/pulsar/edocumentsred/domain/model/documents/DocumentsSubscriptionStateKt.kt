/*
 * Returns the DocumentsSubscriptionState whose id exactly equals the given string, or null if none
 * does; for example "Resiliee" yields CANCELED.
 */
@file:JvmName("DocumentsSubscriptionStateKt")

package fr.lantabex.pulsar.edocumentsred.domain.model.documents

fun findSubscriptionStateById(id: String): DocumentsSubscriptionState? =
    DocumentsSubscriptionState.entries.find { it.id == id }
