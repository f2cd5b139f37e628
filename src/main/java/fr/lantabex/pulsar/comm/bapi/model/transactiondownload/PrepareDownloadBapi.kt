package fr.lantabex.pulsar.comm.bapi.model.transactiondownload

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * La préparation de téléchargement de l'historique
 */
data class PrepareDownloadBapi @JsonCreator constructor(
    @param:JsonProperty("characteristics")
    @get:JsonProperty("characteristics")
    val characteristics: PrepareDownloadCharacteristicsBapi? = null,
    @param:JsonProperty("response")
    @get:JsonProperty("response")
    val response: PrepareDownloadResponseBapi? = null
)
