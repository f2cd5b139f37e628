package fr.lantabex.pulsar.comm.bapi.model.transaction

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.model.IdBapi
import fr.lantabex.pulsar.comm.bapi.model.ShortTypologyBapi

/** Asks for the download of an account's transactions, in the private or professional area. */
data class TransactionPrepareDownloadBapi @JsonCreator constructor(
    @JsonProperty("characteristics") val characteristics: TransactionPrepareDownloadCharacteristicsBapi? = null
)

data class TransactionPrepareDownloadCharacteristicsBapi @JsonCreator constructor(
    @JsonProperty("id") val id: IdBapi? = null,
    @JsonProperty("areaType") val areaType: ShortTypologyBapi? = null
)

/** Where the prepared file is to be downloaded. */
data class TransactionPrepareDownloadResponseBapi @JsonCreator constructor(
    @JsonProperty("downloadUrl") val downloadUrl: String? = null
)
