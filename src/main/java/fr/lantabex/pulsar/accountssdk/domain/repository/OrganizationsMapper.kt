package fr.lantabex.pulsar.accountssdk.domain.repository

import fr.lantabex.pulsar.accountssdk.domain.model.Organization
import fr.lantabex.pulsar.comm.meniga.model.ResultMeniga
import io.reactivex.rxjava3.functions.Function

/**
 * Mapper to map organization's list model
 *
 * @see ResultMeniga
 */
private object OrganizationsMapper : Function<ResultMeniga, List<Organization>> {

    /**
     * Maps the organizations contained in a [ResultMeniga] to a list of [Organization]
     *
     * @param dto The [ResultMeniga] to map in [Organization]
     *
     * @see Organization
     */
    fun mapToOrganizations(dto: ResultMeniga) = dto.data.map(::Organization)

    /**
     * Lets RxJava map use this object directly; each dto.data entry becomes one Organization, in
     * order.
     */
    override fun apply(organizations: ResultMeniga) = mapToOrganizations(organizations)
}
