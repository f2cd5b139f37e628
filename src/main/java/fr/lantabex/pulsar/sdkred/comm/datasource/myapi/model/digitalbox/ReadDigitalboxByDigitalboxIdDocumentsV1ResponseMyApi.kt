/*
 * Deserializes one page of digital-box document search results: paging and sort metadata, the
 * matching documents from the reponse key, and business return messages.
 */
package fr.lantabex.pulsar.sdkred.comm.datasource.myapi.model.digitalbox

import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.model.PageBapi
import fr.lantabex.pulsar.comm.bapi.model.SortBapi
import fr.lantabex.pulsar.comm.bapi.model.account.MessageBapi
import fr.lantabex.pulsar.comm.bapi.resources.HalResource

/**
 * Every property is nullable, and each listed document's identification and characteristics may
 * also be null.
 */
data class ReadDigitalboxByDigitalboxIdDocumentsV1ResponseMyApi(

	@JsonProperty("page") val page: PageBapi?,

	@JsonProperty("sort") val sort: SortBapi?,

    /**
     * Contains the digital document search response, if found.
     */
    @JsonProperty("reponse") val items: List<DigitalBoxDocumentMyApi>?,

    /**
     * Contains the business return codes.
     */
    @JsonProperty("messageResponse")
	val messageResponse: List<MessageBapi>?
): HalResource()
