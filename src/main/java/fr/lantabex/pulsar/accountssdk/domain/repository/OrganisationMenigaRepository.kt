/*
 * Holds an organisation API dependency but defines no operations of its own.
 */
package fr.lantabex.pulsar.accountssdk.domain.repository

import fr.lantabex.pulsar.comm.meniga.services.OrganisationApi

internal class OrganisationMenigaRepository(
    private val apiFacade: OrganisationApi
)
