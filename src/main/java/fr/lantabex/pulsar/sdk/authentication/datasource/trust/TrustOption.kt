/*
 * Names the three confirmation choices by the strings looked up in the options list.
 */
package fr.lantabex.pulsar.sdk.authentication.datasource.trust

internal enum class TrustOption(val type: String) {
    VALIDATE("validate"),
    CANCEL("cancel"),
    FALLBACK("fallback")
}
