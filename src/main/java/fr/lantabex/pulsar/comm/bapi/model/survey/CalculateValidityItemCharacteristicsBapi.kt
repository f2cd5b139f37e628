/*
 * Holds the fields of one validity result: the survey type, the entity it relates to by id and
 * type, a validity flag, the survey status, and a profile with its date and description. Every
 * property is nullable with a null default, so Jackson accepts partial JSON and readers must
 * handle absent values.
 */
package fr.lantabex.pulsar.comm.bapi.model.survey

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.model.IdBapi
import fr.lantabex.pulsar.comm.bapi.model.LongTypologyBapi
import fr.lantabex.pulsar.comm.bapi.model.ShortTypologyBapi

data class CalculateValidityItemCharacteristicsBapi
/**
 * profileDate stays a raw String, so no date parsing happens during deserialization.
 */
@JsonCreator
constructor(
    @get:JsonProperty("surveyType")
    @param:JsonProperty("surveyType")
    val surveyType: ShortTypologyBapi? = null,

    @get:JsonProperty("relatedId")
    @param:JsonProperty("relatedId")
    val relatedId: IdBapi? = null,

    @get:JsonProperty("relatedType")
    @param:JsonProperty("relatedType")
    val relatedType: ShortTypologyBapi? = null,

    @get:JsonProperty("validityIndicator")
    @param:JsonProperty("validityIndicator")
    val validityIndicator: Boolean? = null,

    @get:JsonProperty("surveyStatus")
    @param:JsonProperty("surveyStatus")
    val surveyStatus: LongTypologyBapi? = null,

    @get:JsonProperty("profileDate")
    @param:JsonProperty("profileDate")
    val profileDate: String? = null,

    @get:JsonProperty("profile")
    @param:JsonProperty("profile")
    val profile: ShortTypologyBapi? = null,

    @get:JsonProperty("profileDescription")
    @param:JsonProperty("profileDescription")
    val profileDescription: String? = null
)
