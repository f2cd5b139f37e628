/*
 * Describes who holds a card: a person's or company's name, their legal capacity and the months
 * left before majority.
 */
package fr.lantabex.pulsar.comm.bapi.model.card.synthesisview

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.model.ShortTypologyBapi

/**
 * monthsBeforeMajority is a nullable Int, so an absent value stays null rather than becoming 0.
 * Callers can therefore tell a missing count from zero months.
 */
class CardSynthesisViewCardHolderBapi @JsonCreator constructor(
    @get:JsonProperty("cardHolderName")
    @param:JsonProperty("cardHolderName")
    val cardHolderName: String? = null,
    @get:JsonProperty("cardHolderCompanyName")
    @param:JsonProperty("cardHolderCompanyName")
    val cardHolderCompanyName: String? = null,
    @get:JsonProperty("legalCapacity")
    @param:JsonProperty("legalCapacity")
    val legalCapacity: ShortTypologyBapi? = null,
    @get:JsonProperty("monthsBeforeMajority")
    @param:JsonProperty("monthsBeforeMajority")
    val monthsBeforeMajority: Int? = null
)
