/*
 * A single State object for a screen that holds no data.
 */
package fr.lantabex.pulsar.sdk.ui.mvi

object Empty : State
