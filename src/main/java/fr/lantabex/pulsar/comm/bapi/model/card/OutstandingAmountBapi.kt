/*
 * Holds one outstanding amount for a card: a period code, an amount and a date, all read from and
 * written to JSON by Jackson.
 */
package fr.lantabex.pulsar.comm.bapi.model.card

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.model.AmountBapi

/**
 * date and periodCode stay raw strings and are never parsed here. Any missing property leaves its
 * field null.
 */
data class OutstandingAmountBapi @JsonCreator constructor(
    @get:JsonProperty("periodCode")
    @param:JsonProperty("periodCode")
    val periodCode: String? = null,

    @get:JsonProperty("amount")
    @param:JsonProperty("amount")
    val amount: AmountBapi? = null,

    @get:JsonProperty("date")
    @param:JsonProperty("date")
    val date: String? = null
)
