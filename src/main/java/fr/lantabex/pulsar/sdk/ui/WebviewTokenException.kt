/*
 * Exception carrying a fixed message about a session token failure.
 */
package fr.lantabex.pulsar.sdk.ui

class WebviewTokenException : Exception("Error while getting sessions token")
