package fr.lantabex.pulsar.comm.bapi.model.savingaccountcontract

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.model.AmountBapi
import fr.lantabex.pulsar.comm.bapi.resources.HalResource

/** A popular savings plan (LEP) contract: its label and balance. */
data class LepBapi @JsonCreator constructor(
    @JsonProperty("label") val label: String? = null,
    @JsonProperty("balance") val balance: AmountBapi? = null
) : HalResource()
