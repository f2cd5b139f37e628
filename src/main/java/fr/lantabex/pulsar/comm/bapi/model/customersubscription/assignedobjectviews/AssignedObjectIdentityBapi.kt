/*
 * Describes an assigned object's identity for JSON exchange: its code, labels, company name,
 * customer reference and remittance agreement items, all optional.
 */
package fr.lantabex.pulsar.comm.bapi.model.customersubscription.assignedobjectviews

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The constructor annotations drive deserialization and the getter annotations drive
 * serialization, so both directions use the same keys, and a missing key leaves its property null.
 */
data class AssignedObjectIdentityBapi @JsonCreator
/**
 * The Kotlin property agreements maps to the JSON key remettanceAgreements, so renaming one does
 * not rename the other.
 */
constructor(@JsonProperty(value = "assignedObjectCode")
            @get:JsonProperty(value = "assignedObjectCode")
            val assignedObjectCode: String? = null,

            @JsonProperty(value = "assignedObjectLabel")
            @get:JsonProperty(value = "assignedObjectLabel")
            val assignedObjectLabel: String? = null,

            @JsonProperty(value = "bankingClientLabel")
            @get:JsonProperty(value = "bankingClientLabel")
            val bankingClientLabel: String? = null,

            @JsonProperty(value = "companyName")
            @get:JsonProperty(value = "companyName")
            val companyName: String? = null,

            @JsonProperty(value = "customerReference")
            @get:JsonProperty(value = "customerReference")
            val customerReference: String? = null,

            @JsonProperty(value = "remettanceAgreements")
            @get:JsonProperty(value = "remettanceAgreements")
            val agreements: List<AssignedObjectRemettanceAgreementsItemBapi>? = null)
