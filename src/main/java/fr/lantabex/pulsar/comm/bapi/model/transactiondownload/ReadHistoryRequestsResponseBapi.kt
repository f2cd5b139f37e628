/*
 * Maps a paged JSON reply into its history request items, page and sort data, with HAL links and
 * status taken from HalResource.
 */
package fr.lantabex.pulsar.comm.bapi.model.transactiondownload

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.model.PageBapi
import fr.lantabex.pulsar.comm.bapi.model.SortBapi
import fr.lantabex.pulsar.comm.bapi.resources.HalResource

data class ReadHistoryRequestsResponseBapi @JsonCreator constructor (
    @JsonProperty("operationIdResponseItem") val items: List<HistoryRequestItemBapi>? = null,
    @JsonProperty("page") val page: PageBapi? = null,
    @JsonProperty("sort") val sort: SortBapi? = null
) : HalResource()
