/*
 * Read models for account, loan and RIB synthesis views. The three synthesis answers extend
 * HalResource, while AccountRibBapi is a plain item inside AccountSynthesisViewsResponseBapi's
 * list. Amounts reuse AmountBapi and the account type reuses ShortTypologyBapi, so a balance is
 * read as balance?.value together with balance?.currencyCode. The list defaults to empty, so an
 * answer built in code without it iterates nothing.
 */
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

/** The user's accounts with their RIB details. */
data class AccountSynthesisViewsResponseBapi @JsonCreator constructor(
    @JsonProperty("accountSynthesisViews") val accountSynthesisViews: List<AccountRibBapi> = emptyList()
) : HalResource()

/**
 * One RIB line: the account's id, label and number, its owner, IBAN and BIC, all as unparsed
 * strings.
 */
data class AccountRibBapi @JsonCreator constructor(
    @JsonProperty("id") val id: String? = null,
    @JsonProperty("label") val label: String? = null,
    @JsonProperty("number") val number: String? = null,
    @JsonProperty("ownerName") val ownerName: String? = null,
    @JsonProperty("iban") val iban: String? = null,
    @JsonProperty("bic") val bic: String? = null
)
