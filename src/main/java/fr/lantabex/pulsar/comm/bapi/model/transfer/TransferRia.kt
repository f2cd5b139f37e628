package fr.lantabex.pulsar.comm.bapi.model.transfer

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.RestResource

/** The ISO codes of the countries a transfer may be sent to. */
data class TransferCountryCodesRia @JsonCreator constructor(
    @JsonProperty("countryCodes") val countryCodes: List<String> = emptyList()
) : RestResource

/** The template of a transfer's printable receipt. */
data class TransferTemplateRia @JsonCreator constructor(
    @JsonProperty("title") val title: String? = null,
    @JsonProperty("body") val body: String? = null
) : RestResource
