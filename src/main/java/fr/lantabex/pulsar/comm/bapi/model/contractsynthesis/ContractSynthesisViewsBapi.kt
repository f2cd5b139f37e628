package fr.lantabex.pulsar.comm.bapi.model.contractsynthesis

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.model.AmountBapi
import fr.lantabex.pulsar.comm.bapi.model.ShortTypologyBapi
import fr.lantabex.pulsar.comm.bapi.resources.HalResource

/** An account's synthesis: its label, type and balance. */
data class ReadAccountSynthesisViewResponseBapi @JsonCreator constructor(
    @JsonProperty("label") val label: String? = null,
    @JsonProperty("accountType") val accountType: ShortTypologyBapi? = null,
    @JsonProperty("balance") val balance: AmountBapi? = null
) : HalResource()

/** A loan's synthesis: its label, borrowed and remaining amounts. */
data class LoanSynthesisViewResponseBapi @JsonCreator constructor(
    @JsonProperty("label") val label: String? = null,
    @JsonProperty("borrowedAmount") val borrowedAmount: AmountBapi? = null,
    @JsonProperty("remainingAmount") val remainingAmount: AmountBapi? = null
) : HalResource()
