/*
 * Maps a HAL response that wraps a single refund eligibility result under the key
 * refundEligibility, with null when the key is absent.
 */
package fr.lantabex.pulsar.comm.bapi.model.debiting

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.resources.HalResource

class IncomeDebitingsRefundEligibilityBapi @JsonCreator constructor(
        @JsonProperty("refundEligibility")
        val refundEligibility: RefundEligibilityBapi? = null): HalResource()
