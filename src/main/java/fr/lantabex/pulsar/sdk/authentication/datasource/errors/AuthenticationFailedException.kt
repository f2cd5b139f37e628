/*
 * Carries a failure message, its cause and the DacsStep to take next.
 */
package fr.lantabex.pulsar.sdk.authentication.datasource.errors

import fr.lantabex.pulsar.sdk.authentication.datasource.DacsStep

class AuthenticationFailedException(message: String,
                                    val nextStep: DacsStep,
                                    cause: Throwable?
) : AuthenticationException(message, cause)
