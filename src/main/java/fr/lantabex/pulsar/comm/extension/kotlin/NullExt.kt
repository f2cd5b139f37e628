package fr.lantabex.pulsar.comm.extension.kotlin

/** This value, or an IllegalStateException with [message] when it is null. */
fun <T : Any> T?.orThrow(message: String? = null): T = this ?: throw IllegalStateException(message)
