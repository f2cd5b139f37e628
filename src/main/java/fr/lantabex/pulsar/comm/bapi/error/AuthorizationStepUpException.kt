package fr.lantabex.pulsar.comm.bapi.error

import fr.lantabex.pulsar.comm.bapi.model.error.BAPIError

/**
 * Classe contenant l'erreur de thnn et le jeton
 *
 * @param error objet error bapi
 * @property token jeton header de la requête
 */
class AuthorizationStepUpException(
    error: BAPIError,
    val token: String
) : BAPIException(403, listOf(error))
