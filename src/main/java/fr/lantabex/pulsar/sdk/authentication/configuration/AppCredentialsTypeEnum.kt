/*
 * Kinds of app credentials; each private code matches its constant's name.
 */
package fr.lantabex.pulsar.sdk.authentication.configuration

enum class AppCredentialsTypeEnum(private val code: String) {
    ONLINE("ONLINE"),

    OFFLINE("OFFLINE"),

    ANONYMOUS("ANONYMOUS");
}
