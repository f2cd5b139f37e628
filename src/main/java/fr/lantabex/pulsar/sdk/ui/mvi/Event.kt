/*
 * Root marker interface that both State and Effect extend.
 */
package fr.lantabex.pulsar.sdk.ui.mvi

interface Event
