/*
 * Exception subclass carrying no message or cause, declared open for extension.
 */
package fr.lantabex.pulsar.cards.domain.usecase.card

internal open class NoECBException: Exception()
