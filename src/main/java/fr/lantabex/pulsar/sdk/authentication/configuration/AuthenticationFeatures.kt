/*
 * Lists the authentication feature flags, each tied to the configuration key that switches it on.
 */
package fr.lantabex.pulsar.sdk.authentication.configuration

import fr.lantabex.pulsar.sdk.configuration.ConfigurationKey

/**
 * paramKey is nullable in the type, but every entry here names a key under Authentication/.
 */
enum class AuthenticationFeatures(private val paramKey: String?) : ConfigurationKey {
    FORCE_SIMPLE_AUTH_FACTOR("Authentication/ForceSimpleAuthFactor"),
    USE_GSU("Authentication/UseGsu"),
    EXTENDED_CLAIMS("Authentication/ExtendedClaims"),
    GATEWAY_V2("Authentication/GatewayV2"),
    AUTHENTICATION_FORGEROCK("Authentication/ForgeRock"),
    PASSWORD_ENCRYPTION_IAG("Authentication/PasswordEncryptionIag"),
    AUTHORIZATION_CODE_FLOW("Authentication/AuthorizationCodeFlow");

    override fun getParamKey(): String? = paramKey
}
