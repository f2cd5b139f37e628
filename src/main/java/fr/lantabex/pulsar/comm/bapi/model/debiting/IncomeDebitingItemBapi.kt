package fr.lantabex.pulsar.comm.bapi.model.debiting

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.model.IdentifierBapi

/** One income debiting of a list: its id, the mandate it was taken under and the debited account. */
@JsonIgnoreProperties(ignoreUnknown = true)
class IncomeDebitingItemBapi @JsonCreator constructor(
    @JsonProperty("incomeDebitingId") val incomeDebitingId: IdentifierBapi? = null,
    @JsonProperty("mandateId") val mandateId: IdentifierBapi? = null,
    @JsonProperty("accountId") val accountId: IdentifierBapi? = null
)
