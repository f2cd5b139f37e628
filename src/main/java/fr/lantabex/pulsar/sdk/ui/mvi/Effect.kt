/*
 * Marker for one-off events that are kept apart from State, though both extend Event.
 */
package fr.lantabex.pulsar.sdk.ui.mvi

interface Effect : Event
