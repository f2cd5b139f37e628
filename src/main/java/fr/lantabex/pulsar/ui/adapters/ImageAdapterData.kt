/*
 * Adapter data contract exposing a single Int image resource.
 */
package fr.lantabex.pulsar.ui.adapters

interface ImageAdapterData {
    val imageRes: Int
}
