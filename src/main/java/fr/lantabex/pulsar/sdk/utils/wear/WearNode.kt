/*
 * Internal holder of a private id and name, compared with data-class equality.
 */
package fr.lantabex.pulsar.sdk.utils.wear

internal data class WearNode(
    private val id: String,
    private val name: String,
)
