/*
 * Maps a card's characteristics to and from JSON with Jackson. Each property carries the same name
 * on its getter and its constructor parameter, so reading and writing use one JSON name.
 */
package fr.lantabex.pulsar.comm.bapi.model.card

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.model.IdBapi
import fr.lantabex.pulsar.comm.bapi.model.ShortTypologyBapi

/**
 * maskedPan and cardVisual appear in JSON as primaryAccountNumberMask and visualId. Every field is
 * nullable and defaults to null, so an absent property leaves null. cardVisual is the only var,
 * and it counts in the data class's equals and hashCode.
 */
data class CardCharacteristicsBapi @JsonCreator constructor(
    @get:JsonProperty("primaryAccountNumberMask")
    @param:JsonProperty("primaryAccountNumberMask")
    val maskedPan: String? = null,
    @get:JsonProperty("productLabel")
    @param:JsonProperty("productLabel")
    val productLabel: String? = null,
    @get:JsonProperty("visualId")
    @param:JsonProperty("visualId")
    var cardVisual: IdBapi? = null,
    @get:JsonProperty("productRef")
    @param:JsonProperty("productRef")
    val productRef: String? = null,
    @get:JsonProperty("debitType")
    @param:JsonProperty("debitType")
    val debitType: ShortTypologyBapi? = null,
    @get:JsonProperty("cardUsageType")
    @param:JsonProperty("cardUsageType")
    val cardUsageType: ShortTypologyBapi? = null
)
