package fr.lantabex.pulsar.comm.bapi.resources

import com.fasterxml.jackson.annotation.JsonProperty

/** A HAL answer holding a list of [T] under "items". */
class HalResourceList<T> : HalResource() {
    @JsonProperty("items")
    var items: List<T> = emptyList()
}
