package fr.lantabex.pulsar.sdkred.comm.datasource.myapi.model.digitalbox

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Contains a digital document.
 */
data class DigitalBoxDocumentMyApi @JsonCreator constructor(
        /**
         * Contains the data specific to the identification of the digital document.
         */
        @JsonProperty("identification") val identification: DigitalBoxDocumentIdentificationMyApi? = null,
        /**
         * Contains the data specific to the digital document.
         */
        @JsonProperty("characteristics") val characteristics: DigitalBoxCharacteristicsMyApi? = null
)
