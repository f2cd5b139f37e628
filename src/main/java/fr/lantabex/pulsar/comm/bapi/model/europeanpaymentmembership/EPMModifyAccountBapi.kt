package fr.lantabex.pulsar.comm.bapi.model.europeanpaymentmembership

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.model.IdBapi

/** The account enrolled in the European payment membership. */
data class EPMModifyAccountBapi @JsonCreator constructor(
    @JsonProperty("accountId") val accountId: IdBapi? = null,
    @JsonProperty("iban") val iban: String? = null
)
