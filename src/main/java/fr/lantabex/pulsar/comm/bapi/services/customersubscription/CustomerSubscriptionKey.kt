/*
 * USER_FEATURES is a parameterless key with one fixed identity.
 */
package fr.lantabex.pulsar.comm.bapi.services.customersubscription

internal enum class CustomerSubscriptionKey : CustomerSubscriptionResourceKey {
    USER_FEATURES
}
