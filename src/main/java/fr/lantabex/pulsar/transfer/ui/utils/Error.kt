/*
 * Gives the status code as a string for API errors, or a fixed generic label for any other
 * throwable.
 */
package fr.lantabex.pulsar.transfer.ui.utils

import fr.lantabex.pulsar.comm.bapi.error.BAPIException

val Throwable.statusCodeString
get() = (this as? BAPIException)?.statusCode?.toString() ?: "erreur generique"
