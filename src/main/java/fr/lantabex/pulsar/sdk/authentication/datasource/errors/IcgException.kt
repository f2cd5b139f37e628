package fr.lantabex.pulsar.sdk.authentication.datasource.errors

import fr.lantabex.pulsar.sdk.authentication.datasource.response.Step

/**
 * @property step The [Step] attached to this error.
 */
class IcgException(val step: Step) : AuthenticationException()
