/*
 * Describes an ad's title, body and advertiser text, and its action as an untyped pair.
 */
package fr.lantabex.pulsar.compose.ui

interface NativeAdData {
    val title: String

    val body: String

    val advertiser: String

    val action: Pair<*, *>
}
