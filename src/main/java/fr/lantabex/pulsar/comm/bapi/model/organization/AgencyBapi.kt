package fr.lantabex.pulsar.comm.bapi.model.organization

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/** A branch of the bank: name, address, phone line, position and weekly hours. */
data class AgencyBapi @JsonCreator constructor(
    @JsonProperty("id") val id: String? = null,
    @JsonProperty("name") val name: String? = null,
    @JsonProperty("address") val address: String? = null,
    @JsonProperty("communication") val communication: OrganizationCommunicationBapi? = null,
    @JsonProperty("latitude") val latitude: Double? = null,
    @JsonProperty("longitude") val longitude: Double? = null,
    @JsonProperty("openDays") val openDays: List<AgencyOpenDayBapi>? = null
)

/** One day of a branch's week (ISO day number, 1 is Monday); hours as "09:00-12:00", null when closed. */
data class AgencyOpenDayBapi @JsonCreator constructor(
    @JsonProperty("dayOfWeek") val dayOfWeek: Int? = null,
    @JsonProperty("morning") val morning: String? = null,
    @JsonProperty("afternoon") val afternoon: String? = null,
    @JsonProperty("appointmentOnly") val appointmentOnly: Boolean? = null
)

data class OrganizationCommunicationBapi @JsonCreator constructor(
    @JsonProperty("phoneNumber") val phoneNumber: String? = null,
    @JsonProperty("callPricing") val callPricing: String? = null
)

/** A remote service of the bank for a mission type: its phone line and opening days. */
data class BusinessDepartmentBapi @JsonCreator constructor(
    @JsonProperty("communication") val communication: OrganizationCommunicationBapi? = null,
    @JsonProperty("openDays") val openDays: List<BusinessDepartmentOpenDayBapi>? = null
)

data class BusinessDepartmentOpenDayBapi @JsonCreator constructor(
    @JsonProperty("dayType") val dayType: DayTypeBapi? = null,
    @JsonProperty("start") val start: String? = null,
    @JsonProperty("end") val end: String? = null
)

data class DayTypeBapi @JsonCreator constructor(
    @JsonProperty("dayOfWeek") val dayOfWeek: String? = null,
    @JsonProperty("localizedDescription") val localizedDescription: String? = null
)

/** The agency and the advisor in charge of a person, as identifiers with their labels. */
data class ContactPersonsBapi @JsonCreator constructor(
    @JsonProperty("agency") val agency: ContactPersonBapi? = null,
    @JsonProperty("advisor") val advisor: ContactPersonBapi? = null
)

data class ContactPersonBapi @JsonCreator constructor(
    @JsonProperty("entityCode") override val entityCode: String? = null,
    @JsonProperty("id") override val id: String? = null,
    @JsonProperty("label") val label: String? = null,
    @JsonProperty("fullName") val fullName: String? = null
) : fr.lantabex.pulsar.comm.bapi.model.CoreId

/** The extended services the user may reach, by mission type code. */
data class AccessibleServicesBapi @JsonCreator constructor(
    @JsonProperty("missionTypes") val missionTypes: List<String>? = null
)
