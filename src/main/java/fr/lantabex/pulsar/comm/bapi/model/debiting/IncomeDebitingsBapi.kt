/*
 * Maps a HAL response listing income debiting items under the JSON key items.
 */
package fr.lantabex.pulsar.comm.bapi.model.debiting

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.resources.HalResource

/**
 * items has no default value, so Kotlin callers must pass it explicitly, even when it is null.
 */
class IncomeDebitingsBapi @JsonCreator constructor(
        @JsonProperty("items")
        val items: List<IncomeDebitingItemBapi>?) : HalResource()
