/*
 * Maps each contact route key to a path template and reads the matching resources through the BAPI
 * data source. Each of the five ContactRoutes keys takes one id, which the private get hands to
 * the router with the key before the data source fetches the answer and decodes it into the type
 * its TypeReference names. getAccessibleServices instead resolves a key of the extended service
 * routes, with no id. None of these reads goes through andCache, so each call goes to the data
 * source.
 */
package fr.lantabex.pulsar.comm.bapi.services.contact

import com.fasterxml.jackson.core.type.TypeReference
import fr.lantabex.pulsar.comm.ApiFacade
import fr.lantabex.pulsar.comm.RouteKey
import fr.lantabex.pulsar.comm.RouteResolver
import fr.lantabex.pulsar.comm.bapi.BAPIDataSource
import fr.lantabex.pulsar.comm.bapi.model.agent.AgentBapi
import fr.lantabex.pulsar.comm.bapi.model.agent.professionalroles.ReadProfessionalRolesResponseBapi
import fr.lantabex.pulsar.comm.bapi.model.organization.AccessibleServicesBapi
import fr.lantabex.pulsar.comm.bapi.model.organization.AgencyBapi
import fr.lantabex.pulsar.comm.bapi.model.organization.BusinessDepartmentBapi
import fr.lantabex.pulsar.comm.bapi.model.organization.ContactPersonsBapi
import fr.lantabex.pulsar.comm.bapi.resources.HalResource
import fr.lantabex.pulsar.comm.bapi.services.extendedservice.ExtendedServiceRoutes
import fr.lantabex.pulsar.comm.cache.CacheManager
import io.reactivex.rxjava3.core.Single

enum class ContactRoutes : RouteKey {
    AGENT,
    PROFESSIONAL_ROLE,
    AGENCY,
    BUSINESS_DEPARTMENT,
    CONTACT_PERSONS
}

/**
 * Each template has a single %s slot; CONTACT_PERSONS has it before its last segment, so filled
 * with the id 42 it gives person/v1/persons/42/contactPersons.
 */
val routes = mapOf(
    ContactRoutes.AGENT to "agent/v1/agents/%s",
    ContactRoutes.PROFESSIONAL_ROLE to "agent/v1/professionalRoles/%s",
    ContactRoutes.AGENCY to "organization/v1/agencies/%s",
    ContactRoutes.BUSINESS_DEPARTMENT to "organization/v1/businessDepartments/%s",
    ContactRoutes.CONTACT_PERSONS to "person/v1/persons/%s/contactPersons"
)

/** The reads behind the contact screens: the user's agency and advisor, the remote services. */
class ContactApi(cacheManager: CacheManager, router: RouteResolver, dataSource: BAPIDataSource) :
    ApiFacade<HalResource>(cacheManager, router, dataSource) {

    fun getAgent(agentCoreId: String): Single<AgentBapi> =
        get(ContactRoutes.AGENT, agentCoreId, object : TypeReference<AgentBapi>() {})

    // Takes the same agent id as getAgent, on the professional roles route.
    fun getProfessionalRole(agentCoreId: String): Single<ReadProfessionalRolesResponseBapi> =
        get(ContactRoutes.PROFESSIONAL_ROLE, agentCoreId, object : TypeReference<ReadProfessionalRolesResponseBapi>() {})

    fun getAgency(agencyCoreId: String): Single<AgencyBapi> =
        get(ContactRoutes.AGENCY, agencyCoreId, object : TypeReference<AgencyBapi>() {})

    // The mission type code stands as the id of the business department route.
    fun getBusinessDepartment(missionTypeCode: String): Single<BusinessDepartmentBapi> =
        get(ContactRoutes.BUSINESS_DEPARTMENT, missionTypeCode, object : TypeReference<BusinessDepartmentBapi>() {})

    fun getContactPersons(personCoreId: String): Single<ContactPersonsBapi> =
        get(ContactRoutes.CONTACT_PERSONS, personCoreId, object : TypeReference<ContactPersonsBapi>() {})

    // Resolved without an id, from a route key that this file's map does not hold.
    fun getAccessibleServices(): Single<AccessibleServicesBapi> =
        dataSource.getResource(
            router.resolve(ExtendedServiceRoutes.ACCESSIBLE_SERVICES),
            object : TypeReference<AccessibleServicesBapi>() {}
        )

    // The anonymous TypeReference subclass at each call site keeps the full generic type at run
    // time for Jackson; a bare type parameter would be erased.
    private fun <T : Any> get(route: ContactRoutes, id: String, type: TypeReference<T>): Single<T> =
        dataSource.getResource(router.resolve(route, id), type)
}
