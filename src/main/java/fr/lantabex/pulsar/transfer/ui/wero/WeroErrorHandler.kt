/*
 * Returns true only for a BAPIException whose status code is HTTP 409 (conflict), and false for
 * every other exception.
 */
package fr.lantabex.pulsar.transfer.ui.wero

import fr.lantabex.pulsar.comm.bapi.error.BAPIException
import java.net.HttpURLConnection

internal fun Exception.isConflictError(): Boolean {
    return this is BAPIException && this.statusCode == HttpURLConnection.HTTP_CONFLICT
}
