package fr.lantabex.pulsar.comm.bapi.model.mediacontrol

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/** A request to verify one of the customer's media (e-mail address or mobile number). */
data class ControlRequest @JsonCreator constructor(
    @JsonProperty("characteristics") val characteristics: ControlRequestCharacteristics
)
