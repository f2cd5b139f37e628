package fr.lantabex.pulsar.sdk.dispatcher

/**
 * An event a module sends to the module that handles it.
 */
interface Event
