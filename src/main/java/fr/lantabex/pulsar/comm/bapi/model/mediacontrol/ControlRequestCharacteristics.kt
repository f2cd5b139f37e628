package fr.lantabex.pulsar.comm.bapi.model.mediacontrol

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.model.PhoneBapi
import fr.lantabex.pulsar.comm.bapi.model.ShortTypologyBapi

/** The medium to verify: its type, and the e-mail address or the phone it stands for. */
data class ControlRequestCharacteristics @JsonCreator constructor(
    @JsonProperty("mediaType") val mediaType: ShortTypologyBapi,
    @JsonProperty("emailAddressInformation") val emailAddressInformation: String? = null,
    @JsonProperty("phone") val phone: PhoneBapi? = null
)
