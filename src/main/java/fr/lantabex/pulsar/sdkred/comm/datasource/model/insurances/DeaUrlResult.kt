package fr.lantabex.pulsar.sdkred.comm.datasource.model.insurances

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.sdkred.comm.datasource.resource.WsBadResource

/** The address of an insurance contract's management (DEA) page. */
data class DeaUrlResult @JsonCreator constructor(
    @JsonProperty("url", required = true) val url: String
) : WsBadResource
