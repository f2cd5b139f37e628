/*
 * Sealed root class with no members; its subclasses must share this package and module.
 */
package fr.lantabex.pulsar.sdk.authentication.datasource.response

sealed class IcgResponse
