/*
 * Two application kinds, each paired with a fixed market code string.
 */
package fr.lantabex.pulsar.sdk.utils.analytics.tealium

internal enum class ApplicationMarketCode(val code: String) {
    PRIVATE_APPLICATION("particuliers"),
    PROFESSIONAL_APPLICATION("professionnels")
}
