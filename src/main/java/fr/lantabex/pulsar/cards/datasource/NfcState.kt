/*
 * Sealed marker type whose implementations must live in this module and package.
 */
package fr.lantabex.pulsar.cards.datasource

internal sealed interface NfcState
