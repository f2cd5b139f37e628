/*
 * Holds the one download URL read from a JSON reply, or null when absent.
 */
package fr.lantabex.pulsar.comm.bapi.model.transactiondownload

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

data class PrepareDownloadResponseBapi @JsonCreator constructor(
    @JsonProperty("downloadUrl") val downloadUrl: String? = null
)
