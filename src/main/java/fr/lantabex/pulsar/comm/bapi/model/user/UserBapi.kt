/*
 * The current user's profile as the user service returns it: the answer nests the characteristics
 * under "user", and these nest a person id that implements CoreId.
 */
package fr.lantabex.pulsar.comm.bapi.model.user

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.model.CoreId
import fr.lantabex.pulsar.comm.bapi.model.ShortTypologyBapi

data class UserBapi @JsonCreator constructor(
    @JsonProperty("user") val user: UserCharacteristicsBapi? = null
)

/**
 * The two double-subscription flags are Boolean?, so null (absent) differs from false.
 */
data class UserCharacteristicsBapi @JsonCreator constructor(
    @JsonProperty("personId") val personId: PersonIdBapi? = null,
    @JsonProperty("subscriptionType") val subscriptionType: ShortTypologyBapi? = null,
    @JsonProperty("individualEnterpriseInDoubleSubscription") val individualEnterpriseInDoubleSubscription: Boolean? = null,
    @JsonProperty("individualEnterpriseInDoubleSubscriptionPart") val individualEnterpriseInDoubleSubscriptionPart: Boolean? = null
)

/**
 * Fills CoreId's entityCode and id from the person's JSON.
 */
data class PersonIdBapi @JsonCreator constructor(
    @JsonProperty("entityCode") override val entityCode: String? = null,
    @JsonProperty("id") override val id: String? = null
) : CoreId
