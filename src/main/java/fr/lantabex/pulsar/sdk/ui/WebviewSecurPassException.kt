/*
 * Exception whose message is the caller-supplied text, exposed as non-null.
 */
package fr.lantabex.pulsar.sdk.ui

class WebviewSecurPassException(override val message: String) : Exception(message)
