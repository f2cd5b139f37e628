/*
 * Carries one user function of a card synthesis view, with its service code and three optional
 * flags, read from and written to JSON by Jackson under the same keys.
 */
package fr.lantabex.pulsar.comm.bapi.model.card.synthesisview

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.model.ShortTypologyBapi

/**
 * Each Boolean? has three states: true, false, or null when the key is absent or null in the
 * input.
 */
data class CardSynthesisViewUserFunctionBapi @JsonCreator
constructor(@JsonProperty(value = "serviceCode")
            @get:JsonProperty(value = "serviceCode")
            val serviceCode: ShortTypologyBapi? = null,

            @JsonProperty(value = "activation")
            @get:JsonProperty(value = "activation")
            val activation: Boolean? = null,

            @JsonProperty(value = "deactivation")
            @get:JsonProperty(value = "deactivation")
            val deactivation: Boolean? = null,

            @JsonProperty(value = "availability")
            @get:JsonProperty(value = "availability")
            val availability: Boolean? = null)
