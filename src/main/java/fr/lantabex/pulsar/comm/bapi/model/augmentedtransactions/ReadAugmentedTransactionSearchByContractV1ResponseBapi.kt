package fr.lantabex.pulsar.comm.bapi.model.augmentedtransactions

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.model.PageBapi
import fr.lantabex.pulsar.comm.bapi.model.SortBapi
import fr.lantabex.pulsar.comm.bapi.resources.HalResource

/**
 * The List of augmented transactions response
 */
data class ReadAugmentedTransactionSearchByContractV1ResponseBapi @JsonCreator constructor(

    // The augmented Transactions relative to the contract
    @JsonProperty("items")
    val items: List<AugmentedTransactionSearchByContractBapi>? = null,

    // The returned page information
    @JsonProperty("page")
    val page: PageBapi? = null,

    // The sort information of the request
    @JsonProperty("sort")
    val sort: SortBapi? = null

) : HalResource()
