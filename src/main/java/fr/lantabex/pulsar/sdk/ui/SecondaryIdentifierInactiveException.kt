/*
 * Exception with no message, thrown as a plain signal type.
 */
package fr.lantabex.pulsar.sdk.ui

class SecondaryIdentifierInactiveException : Exception()
