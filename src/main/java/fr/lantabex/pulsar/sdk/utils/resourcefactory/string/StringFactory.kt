package fr.lantabex.pulsar.sdk.utils.resourcefactory.string

/**
 * Class designed to provide all capabilities around creating Strings that doesn't depend on any [Context].
 * It can be used in data modeling classes or on display models or view models.
 */
sealed class StringFactory
