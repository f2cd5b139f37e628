/*
 * Groups the identification and identity of a last history view into one item, which Jackson
 * builds from the "identification" and "identity" JSON keys.
 */
package fr.lantabex.pulsar.comm.bapi.model.transactiondownload

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * A key that is absent or null leaves its property null.
 */
data class LastDownloadHistoryViewItemBapi @JsonCreator constructor(
    @param:JsonProperty("identification")
    @get:JsonProperty("identification")
    val identification: LastDownloadHistoryViewIdentificationBapi? = null,
    @param:JsonProperty("identity")
    @get:JsonProperty("identity")
    val identity: LastDownloadHistoryViewIdentityBapi? = null
)
