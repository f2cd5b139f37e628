/*
 * Sealed marker type for the factors placed in an AuthFactorRequest; it declares no members.
 */
package fr.lantabex.pulsar.sdk.authentication.datasource.request

sealed interface AuthFactor {
}
