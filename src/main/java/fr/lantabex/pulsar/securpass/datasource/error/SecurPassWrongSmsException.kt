/*
 * Exception raised when a submitted SMS code is rejected.
 */
package fr.lantabex.pulsar.securpass.datasource.error

class SecurPassWrongSmsException : Exception("Wrong SMS code")
