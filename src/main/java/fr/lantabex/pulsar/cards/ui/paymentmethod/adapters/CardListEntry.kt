/*
 * Sealed root type for card list entries, so its subclasses must stay in this package and module.
 */
package fr.lantabex.pulsar.cards.ui.paymentmethod.adapters

sealed class CardListEntry
