/*
 * Customer status levels, each carrying its string code in code.
 */
package fr.lantabex.pulsar.sdk.utils.analytics.tealium

internal enum class CustomerStatus(val code: String) {
    AUTHENTICATED("authentifie"),
    IDENTIFIED("identifie"),
    UNDEFINED("")
}
