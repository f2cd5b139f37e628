/*
 * Links a card view to its account: the account's id and a display label.
 */
package fr.lantabex.pulsar.comm.bapi.model.card.synthesisview

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.model.IdBapi

/**
 * Both fields stay null when their JSON property is absent. Equality is by reference because this
 * is not a data class.
 */
class CardSynthesisViewAccountCharacteristicsBapi @JsonCreator constructor(
    @get:JsonProperty("accountId")
    @param:JsonProperty("accountId")
    val accountId: IdBapi? = null,
    @get:JsonProperty("label")
    @param:JsonProperty("label")
    val label: String? = null
)
