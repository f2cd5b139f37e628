/*
 * Pairs the characteristics of a refund eligibility with an interaction response, both optional,
 * inside a HAL resource that IncomeDebitingsRefundEligibilityBapi nests.
 */
package fr.lantabex.pulsar.comm.bapi.model.debiting

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.model.InteractionResponseBapi
import fr.lantabex.pulsar.comm.bapi.resources.HalResource

/**
 * This is not a data class, so two instances holding equal fields still compare by identity.
 */
class RefundEligibilityBapi @JsonCreator constructor(
    @JsonProperty("characteristics")
    val characteristics: RefundEligibilityCharacteristics? = null,
    @JsonProperty("response")
    val response: InteractionResponseBapi? = null
) : HalResource()
