package fr.lantabex.pulsar.comm.ria.model.subscriptionmanagement

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.resources.HalSingleResource

/**
 * Data transfer object of the channel offers displayed in subscriptionmanagent
 * XiTiA : TunnelDOuverturedeDroits
 * @property categories
 * @property customCards
 * @property footnote
 */
class Offers @JsonCreator constructor(
        @JsonProperty("categories") val categories: List<OfferCategory>?,
        @JsonProperty("customCards") val customCards: List<OfferCard>? = null,
        @JsonProperty("footnote") val footnote: String?
) : HalSingleResource()
