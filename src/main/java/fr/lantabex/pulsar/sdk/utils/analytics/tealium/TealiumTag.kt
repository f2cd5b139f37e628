/*
 * Immutable tag value: id, event name, string data and caller-supplied custom arguments.
 */
package fr.lantabex.pulsar.sdk.utils.analytics.tealium

data class TealiumTag(
    val id: String,
    val eventName: String,
    val data: Map<String, String>,
    val customArguments: List<Any>
)
