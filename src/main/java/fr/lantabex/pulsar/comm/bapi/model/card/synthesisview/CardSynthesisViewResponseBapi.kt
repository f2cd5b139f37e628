/*
 * Top-level response that wraps an optional card synthesis view under the cardSynthesisView key
 * while also being a HalResource.
 */
package fr.lantabex.pulsar.comm.bapi.model.card.synthesisview

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.resources.HalResource

@Suppress("UNUSED")
class CardSynthesisViewResponseBapi
@JsonCreator
constructor(
    @JsonProperty("cardSynthesisView")
    @get:JsonProperty("cardSynthesisView")
    val cardSynthesisView: CardSynthesisViewBapi? = null
) : HalResource()
