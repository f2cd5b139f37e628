/*
 * Holds the identifier of the income debiting that a refund eligibility concerns, plus typology
 * codes for the refund possibility and the refund reason, all optional and bound by Jackson.
 */
package fr.lantabex.pulsar.comm.bapi.model.debiting

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.model.IdentifierBapi
import fr.lantabex.pulsar.comm.bapi.model.ShortTypologyBapi

/**
 * Unlike the other debiting models, this class does not extend HalResource and is nested as a
 * plain object inside RefundEligibilityBapi.
 */
class RefundEligibilityCharacteristics @JsonCreator constructor(
        @JsonProperty("incomeDebitingId")
        val incomeDebitingId : IdentifierBapi? = null,
        @JsonProperty("refundPossibilityType")
        val refundPossibilityType : ShortTypologyBapi? = null,
        @JsonProperty("refundReasonType")
        val refundReasonType : ShortTypologyBapi? = null
)
