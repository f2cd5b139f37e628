package fr.lantabex.pulsar.comm.promo.model

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Segment automation testing
 *
 * @property name of the segment if it exists
 *
 */
class PromoSegmentDto @JsonCreator constructor(
        @JsonProperty("name")
        val name: String?
)
