/*
 * Exposes the optional mandate of a transaction.
 */
package fr.lantabex.pulsar.accountssdk.domain.model

interface MandateDetails {

    val mandate: Mandate?
}
