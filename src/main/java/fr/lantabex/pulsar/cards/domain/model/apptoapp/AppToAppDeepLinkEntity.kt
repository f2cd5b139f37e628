package fr.lantabex.pulsar.cards.domain.model.apptoapp

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Business entity who describe the Deep Link datas send back to App2App initator.
 */
data class AppToAppDeepLinkEntity @JsonCreator constructor(
    @JsonProperty("panReferenceID") val panReferenceID: String = "",
    @JsonProperty("tokenRequestorID") val tokenRequestorID: String = "",
    @JsonProperty("tokenReferenceID") val tokenReferenceID: String = "",
    @JsonProperty("panLast4") val panLast4: String = "",
    @JsonProperty("deviceID") val deviceID: String = "",
    @JsonProperty("walletAccountID") val walletAccountID: String = "",
)
