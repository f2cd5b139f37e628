/*
 * Wraps the single e-commerce blocking flag of a card. A null value means the key was absent,
 * which is distinct from false.
 */
package fr.lantabex.pulsar.comm.bapi.model.card.synthesisview

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

data class CardSynthesisViewECommerceBlockingBapi @JsonCreator constructor(
    @JsonProperty("eComBlockingIndicator") @get:JsonProperty("eComBlockingIndicator") val eComBlockingIndicator: Boolean? = null
)
