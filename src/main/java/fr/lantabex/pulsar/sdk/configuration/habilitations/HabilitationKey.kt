package fr.lantabex.pulsar.sdk.configuration.habilitations

/**
 * Key identifying a habilitation.
 */
interface HabilitationKey
