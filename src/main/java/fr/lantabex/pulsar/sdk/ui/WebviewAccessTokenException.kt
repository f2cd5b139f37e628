/*
 * Exception carrying a fixed message about an access token failure.
 */
package fr.lantabex.pulsar.sdk.ui

class WebviewAccessTokenException : Exception("Unable to get Access Token")
