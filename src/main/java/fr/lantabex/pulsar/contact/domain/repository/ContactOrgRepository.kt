/*
 * Turns organisation responses from ContactApi into domain models. Each public method makes the
 * call and maps the BAPI object on the Single's success path, so API errors pass through
 * unchanged. Agencies get empty-string defaults, while business departments keep their nulls.
 */
package fr.lantabex.pulsar.contact.domain.repository

import fr.lantabex.pulsar.comm.bapi.model.organization.AgencyBapi
import fr.lantabex.pulsar.comm.bapi.model.organization.BusinessDepartmentBapi
import fr.lantabex.pulsar.comm.bapi.services.contact.ContactApi
import fr.lantabex.pulsar.contact.domain.model.agency.Agency
import fr.lantabex.pulsar.contact.domain.model.agency.AgencyOpenDaysItem
import fr.lantabex.pulsar.contact.domain.model.businessdepartments.BusinessDepartment
import fr.lantabex.pulsar.contact.domain.model.businessdepartments.CommunicationData
import fr.lantabex.pulsar.contact.domain.model.businessdepartments.DayType
import fr.lantabex.pulsar.contact.domain.model.businessdepartments.OptimalOpenDaysItem
import fr.lantabex.pulsar.contact.domain.model.enums.DaysEnum
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.toStringFactory
import io.reactivex.rxjava3.core.Single

/** The bank's organisation: the user's branch and the remote services. */
class ContactOrgRepository(private val api: ContactApi) {

    /**
     * Missing strings become empty, coordinates stay nullable, and the call pricing text is
     * wrapped as a StringFactory.
     */
    fun getAgency(agencyCoreId: String): Single<Agency> = api.getAgency(agencyCoreId).map(::toAgency)

    /**
     * The mission type code is sent to the API exactly as given.
     */
    fun getOptimalBusinessDepartments(missionTypeCode: String): Single<BusinessDepartment> =
        api.getBusinessDepartment(missionTypeCode).map(::toBusinessDepartment)

    private fun toAgency(bapi: AgencyBapi) = Agency(
        id = bapi.id.orEmpty(),
        name = bapi.name.orEmpty(),
        address = bapi.address.orEmpty(),
        phoneNumber = bapi.communication?.phoneNumber.orEmpty(),
        contactLabel = bapi.communication?.callPricing?.toStringFactory(),
        latitude = bapi.latitude,
        longitude = bapi.longitude,
        // Days with an unknown number are dropped.
        openDays = bapi.openDays.orEmpty().mapNotNull { day ->
            DaysEnum.fromCode(day.dayOfWeek)?.let {
                // Comparing with true turns a null appointmentOnly into false. A day numbered 8
                // gets null from fromCode and is dropped. Two entries for the same day are both
                // kept.
                AgencyOpenDaysItem(it, day.morning, day.afternoon, day.appointmentOnly == true)
            }
        }
    )

    /**
     * Unlike toAgency, this keeps nulls. Missing communication or openDays give null rather than
     * empty values, and a day without a dayType is still kept, with a null dayType.
     */
    private fun toBusinessDepartment(bapi: BusinessDepartmentBapi) = BusinessDepartment(
        communicationData = bapi.communication?.let { CommunicationData(it.phoneNumber, it.callPricing) },
        openDays = bapi.openDays?.map {
            OptimalOpenDaysItem(it.dayType?.let { type -> DayType(type.dayOfWeek, type.localizedDescription) }, it.start, it.end)
        }
    )
}
