/*
 * Extends NativeAdData with an integer service type and keeps every other ad field.
 */
package fr.lantabex.pulsar.compose.ui

interface ServiceAdData : NativeAdData {
    val serviceType: Int
}
