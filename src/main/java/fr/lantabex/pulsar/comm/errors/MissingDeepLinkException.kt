package fr.lantabex.pulsar.comm.errors

/**
 * A deep link that no screen of the app opens.
 */
class MissingDeepLinkException : Exception("No screen opens this deep link")
