/*
 * Wraps one card situation typology so it can appear as an element of a situations list, and a
 * missing cardSituation key leaves it null.
 */
package fr.lantabex.pulsar.comm.bapi.model.card.synthesisview

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.model.ShortTypologyBapi

@Suppress("UNUSED")
class CardSynthesisViewSituationBapi
@JsonCreator
constructor(
    @JsonProperty("cardSituation")
    @get:JsonProperty("cardSituation")
    val cardSituation: ShortTypologyBapi? = null
)
