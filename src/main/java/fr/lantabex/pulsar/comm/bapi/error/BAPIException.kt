package fr.lantabex.pulsar.comm.bapi.error

import fr.lantabex.pulsar.comm.bapi.model.error.BAPIError

/**
 * A BAPI call answered with an HTTP error; [errors] is the error list of its body.
 */
open class BAPIException(
    val statusCode: Int,
    val errors: List<BAPIError>?
) : Exception() {

    val codeError: String?
        get() = errors?.firstOrNull()?.code

    override val message: String
        get() = errors?.firstOrNull()?.message.orEmpty()

    val additionalMessage: String?
        get() = errors?.firstOrNull()?.additionalMessage
}
