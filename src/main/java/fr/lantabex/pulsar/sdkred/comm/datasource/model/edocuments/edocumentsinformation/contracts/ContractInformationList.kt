package fr.lantabex.pulsar.sdkred.comm.datasource.model.edocuments.edocumentsinformation.contracts

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.sdkred.comm.datasource.resource.WsBadResource

/** Asks for the contracts of some persons in some categories (all of them when a list is empty). */
data class ContractInformationListRequest @JsonCreator constructor(
    @JsonProperty("personIds") val personIds: List<String> = emptyList(),
    @JsonProperty("categoryCodes") val categoryCodes: List<String> = emptyList()
)

data class ContractInformationListResult @JsonCreator constructor(
    @JsonProperty("contracts") val contracts: List<ContractInformationResult> = emptyList()
) : WsBadResource

/** A contract and whether its documents come as eDocuments. */
data class ContractInformationResult @JsonCreator constructor(
    @JsonProperty("contractId") val contractId: String? = null,
    @JsonProperty("label") val label: String? = null,
    @JsonProperty("categoryCode") val categoryCode: String? = null,
    @JsonProperty("subscribed") val subscribed: Boolean = false
)
