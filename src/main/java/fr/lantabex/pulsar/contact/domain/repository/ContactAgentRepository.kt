package fr.lantabex.pulsar.contact.domain.repository

import fr.lantabex.pulsar.comm.bapi.services.contact.ContactApi
import fr.lantabex.pulsar.contact.domain.mapper.AdvisorMapper
import fr.lantabex.pulsar.contact.domain.mapper.ProfessionalRoleMapper
import fr.lantabex.pulsar.contact.domain.model.advisor.Advisor
import io.reactivex.rxjava3.core.Single

/** The user's advisor, read from the BAPI agents. */
class ContactAgentRepository(
    private val api: ContactApi,
    private val advisorMapper: AdvisorMapper,
    private val professionalRoleMapper: ProfessionalRoleMapper
) {

    fun getAdvisor(advisorCoreId: String): Single<Advisor> = api.getAgent(advisorCoreId).map(advisorMapper::toAdvisor)

    /** The phone line of the advisor's desk, empty when it has none. */
    fun getAdvisorPhoneNumber(advisorCoreId: String): Single<String> =
        api.getProfessionalRole(advisorCoreId).map { professionalRoleMapper.extractPhoneNumber(it).orEmpty() }
}
