package fr.lantabex.pulsar.sdk.authentication.datasource

/**
 * A token to put in an Authorization header: "[tokenType] [value]".
 */
data class AccessToken(val value: String, val tokenType: String) {
    val header: String get() = "$tokenType $value".trim()
}
