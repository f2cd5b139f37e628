/*
 * Cache keys for assistance calls: anchor and conversation keys wrap one anchor id, search keys
 * pair it with a query.
 */
package fr.lantabex.pulsar.comm.bapi.services.assistance

import fr.lantabex.pulsar.comm.cache.CachedResourceKey

sealed interface AssistantKey : CachedResourceKey {

    // inline value class
    @JvmInline
    value class AssistantAnchor(val anchorId: String): AssistantKey

    @JvmInline
    value class Conversation(val anchorId: String): AssistantKey


    data class SearchFeature(val anchorId: String, val query: String): AssistantKey



}
