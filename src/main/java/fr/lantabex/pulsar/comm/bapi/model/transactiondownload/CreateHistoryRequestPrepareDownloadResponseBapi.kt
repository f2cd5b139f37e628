package fr.lantabex.pulsar.comm.bapi.model.transactiondownload

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.resources.HalResource

/**
 * CreateHistoryRequestPrepareDownloadResponseBapi
 *
 * The response of the Prepare Download request.
 */
data class CreateHistoryRequestPrepareDownloadResponseBapi @JsonCreator constructor(@JsonProperty("prepareDownload") @get:JsonProperty("prepareDownload") val prepareDownload: PrepareDownloadBapi? = null) : HalResource()
