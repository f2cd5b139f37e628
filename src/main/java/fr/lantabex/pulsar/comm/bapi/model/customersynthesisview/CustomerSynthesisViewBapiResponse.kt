package fr.lantabex.pulsar.comm.bapi.model.customersynthesisview

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.model.AmountBapi
import fr.lantabex.pulsar.comm.bapi.resources.HalResource

/** The current user's customer synthesis view: the accounts the user holds. */
class CustomerSynthesisViewBapiResponse @JsonCreator constructor(
    @JsonProperty("accounts") val accounts: List<AccountSynthesisBapi>? = null
) : HalResource()

/** One account of the synthesis; [operationsCode] is set when its transactions can be downloaded. */
data class AccountSynthesisBapi @JsonCreator constructor(
    @JsonProperty("id") val id: String? = null,
    @JsonProperty("label") val label: String? = null,
    @JsonProperty("number") val number: String? = null,
    @JsonProperty("holder") val holder: String? = null,
    @JsonProperty("iban") val iban: String? = null,
    @JsonProperty("familyType") val familyType: String? = null,
    @JsonProperty("balance") val balance: AmountBapi? = null,
    @JsonProperty("bank") val bank: AccountBankSynthesisBapi? = null,
    @JsonProperty("professional") val professional: Boolean? = null,
    @JsonProperty("hidden") val hidden: Boolean? = null,
    @JsonProperty("closed") val closed: Boolean? = null,
    @JsonProperty("operationsCode") val operationsCode: String? = null,
    @JsonProperty("cards") val cards: List<AccountCardSynthesisBapi>? = null,
    @JsonProperty("nature") val nature: String? = null,
    @JsonProperty("revolvingCredit") val revolvingCredit: Boolean? = null,
    @JsonProperty("producerContractId") val producerContractId: String? = null
)

/** The other bank an aggregated account is held in. */
data class AccountBankSynthesisBapi @JsonCreator constructor(
    @JsonProperty("name") val name: String? = null,
    @JsonProperty("code") val code: String? = null
)

/** A card on a synthesis account. */
data class AccountCardSynthesisBapi @JsonCreator constructor(
    @JsonProperty("id") val id: String? = null,
    @JsonProperty("label") val label: String? = null,
    @JsonProperty("operationsCode") val operationsCode: String? = null
)
