/*
 * Describes one user of a customer subscription as read from JSON, combining identification,
 * personal and contact data, roles and status. Jackson fills it through the annotated constructor.
 * It extends HalResource, so it also carries that base class's state, but data-class equals,
 * hashCode and toString cover only the constructor properties.
 */
package fr.lantabex.pulsar.comm.bapi.model.customersubscription.subscriptionusers

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.model.IdBapi
import fr.lantabex.pulsar.comm.bapi.model.LongTypologyBapi
import fr.lantabex.pulsar.comm.bapi.model.PhoneBapi
import fr.lantabex.pulsar.comm.bapi.model.ShortTypologyBapi
import fr.lantabex.pulsar.comm.bapi.resources.HalResource

/**
 * Every property is nullable with a null default, so absent keys stay null, and the two Boolean
 * flags keep three states: true, false or not sent.
 */
data class ReadCustomerSubscriptionUserResponseItemBapi @JsonCreator constructor(

	@JsonProperty("identification")
	val identification: SubscriptionUserIdentificationBapi? = null,

	@JsonProperty("physicalPersonId")
	val physicalPersonId: IdBapi? = null,

	@JsonProperty("civility")
	val civility: LongTypologyBapi? = null,

	@JsonProperty("name")
	val name: String? = null,

	@JsonProperty("firstName")
	val firstName: String? = null,

	@JsonProperty("roles")
	val roles: List<SubscriptionUserRolesItemBapi>? = null,

	@JsonProperty("mail")
	val mail: String? = null,

	@JsonProperty("phoneNumber")
	val phoneNumber: PhoneBapi? = null,

	@JsonProperty("status")
	val status: ShortTypologyBapi? = null,

	@JsonProperty("subscriptionUserFunction")
	val subscriptionUserFunction: String? = null,

	@JsonProperty("limitIndicator")
	val limitIndicator: Boolean? = null,

	@JsonProperty("remittanceValidationIndicator")
	val remittanceValidationIndicator: Boolean? = null
) : HalResource()
