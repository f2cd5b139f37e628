/*
 * Exception carrying a fixed message reporting a malformed URL.
 */
package fr.lantabex.pulsar.sdk.ui

class WebviewMalformedException : Exception("Malformed url")
