package fr.lantabex.pulsar.comm.ria.model.csp

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.RestResource

/** The professional situations (CSP) a user chooses from, each with its code and label. */
data class CspDecisionMakingRia @JsonCreator constructor(
    @JsonProperty("situations") val situations: List<CspSituationRia> = emptyList()
) : RestResource

data class CspSituationRia @JsonCreator constructor(
    @JsonProperty("code") val code: String? = null,
    @JsonProperty("label") val label: String? = null
)
