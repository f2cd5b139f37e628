/*
 * Describes a card's cash withdrawal blocking as three nullable flags, bound to JSON under
 * identical names. As a data class, its equality and copy cover all three flags, and null stays
 * distinct from false.
 */
package fr.lantabex.pulsar.comm.bapi.model.card.synthesisview

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

data class CardSynthesisViewCashWithdrawBlockingBapi @JsonCreator constructor(
    @JsonProperty("cashWithdrawBlockingIndicator") @get:JsonProperty("cashWithdrawBlockingIndicator") val cashWithdrawBlockingIndicator: Boolean? = null,
    @JsonProperty("updateCapabilityIndicator") @get:JsonProperty("updateCapabilityIndicator") val updateCapabilityIndicator: Boolean? = null,
    @JsonProperty("featureAvailabilityIndicator") @get:JsonProperty("featureAvailabilityIndicator") val featureAvailabilityIndicator: Boolean? = null
)
