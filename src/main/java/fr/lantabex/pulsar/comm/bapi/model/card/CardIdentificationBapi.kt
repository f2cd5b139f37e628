package fr.lantabex.pulsar.comm.bapi.model.card

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/** The identification of a card. */
class CardIdentificationBapi @JsonCreator constructor(
    @JsonProperty("cardId") val cardId: String? = null
)
