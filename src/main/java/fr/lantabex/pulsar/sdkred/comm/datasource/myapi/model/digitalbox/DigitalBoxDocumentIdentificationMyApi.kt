package fr.lantabex.pulsar.sdkred.comm.datasource.myapi.model.digitalbox

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.model.IdBapi

/**
 * Contains the data specific to the identification of the digital document.
 */
data class DigitalBoxDocumentIdentificationMyApi @JsonCreator constructor(
        /**
         * document identifier
         */
        @JsonProperty("documentId") val documentId: IdBapi? = null
)
