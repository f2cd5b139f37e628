/*
 * Marker for screen state, which shares the Event root with Effect.
 */
package fr.lantabex.pulsar.sdk.ui.mvi

interface State : Event
