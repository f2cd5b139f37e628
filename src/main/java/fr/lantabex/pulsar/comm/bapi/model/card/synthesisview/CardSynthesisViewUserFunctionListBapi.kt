/*
 * Wraps the list of user functions of a card synthesis view under the JSON key userFunctionList.
 */
package fr.lantabex.pulsar.comm.bapi.model.card.synthesisview

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unlike its sibling models, the list is a var, so callers can replace it after deserialization.
 */
data class CardSynthesisViewUserFunctionListBapi @JsonCreator
constructor(@JsonProperty(value = "userFunctionList")
            @get:JsonProperty(value = "userFunctionList")
            var userFunctionList: List<CardSynthesisViewUserFunctionBapi>? = null)
