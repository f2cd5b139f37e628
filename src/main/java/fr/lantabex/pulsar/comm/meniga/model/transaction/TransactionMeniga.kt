package fr.lantabex.pulsar.comm.meniga.model.transaction

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/** A personal finance server's answer: its payload under "data". */
@JsonIgnoreProperties(ignoreUnknown = true)
data class MenigaResponse<T> @JsonCreator constructor(@JsonProperty("data") val data: T? = null)

/**
 * A transaction of the personal finance server. [date] is its booking date and [originalDate] its
 * operation date ("yyyy-MM-dd", a time may follow); the bank's own fields come as [parsedData].
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class TransactionMeniga @JsonCreator constructor(
    @JsonProperty("id") val id: String? = null,
    @JsonProperty("accountId") val accountId: String? = null,
    @JsonProperty("amount") val amount: Double? = null,
    @JsonProperty("currency") val currency: String? = null,
    @JsonProperty("date") val date: String? = null,
    @JsonProperty("originalDate") val originalDate: String? = null,
    @JsonProperty("text") val text: String? = null,
    @JsonProperty("categoryId") val categoryId: Int? = null,
    @JsonProperty("isFlagged") val isFlagged: Boolean? = null,
    @JsonProperty("comments") val comments: List<CommentMeniga>? = null,
    @JsonProperty("merchant") val merchant: MerchantMeniga? = null,
    @JsonProperty("vatRates") val vatRates: List<VatRateMeniga>? = null,
    @JsonProperty("parsedData") val parsedData: List<ParsedDataMeniga>? = null,
)

@JsonIgnoreProperties(ignoreUnknown = true)
data class CommentMeniga @JsonCreator constructor(
    @JsonProperty("id") val id: Int? = null,
    @JsonProperty("comment") val comment: String? = null,
)

/** One of the bank's own fields of a transaction, by name. */
@JsonIgnoreProperties(ignoreUnknown = true)
data class ParsedDataMeniga @JsonCreator constructor(
    @JsonProperty("key") val key: String? = null,
    @JsonProperty("value") val value: String? = null,
)

@JsonIgnoreProperties(ignoreUnknown = true)
data class MerchantMeniga @JsonCreator constructor(
    @JsonProperty("name") val name: String? = null,
    @JsonProperty("street") val street: String? = null,
    @JsonProperty("postalCode") val postalCode: String? = null,
    @JsonProperty("city") val city: String? = null,
    @JsonProperty("latitude") val latitude: String? = null,
    @JsonProperty("longitude") val longitude: String? = null,
)

/** A VAT rate the user declared on the transaction, with its base and its tax. */
@JsonIgnoreProperties(ignoreUnknown = true)
data class VatRateMeniga @JsonCreator constructor(
    @JsonProperty("rate") val rate: Double? = null,
    @JsonProperty("excludingTaxAmount") val excludingTaxAmount: Double? = null,
    @JsonProperty("vatAmount") val vatAmount: Double? = null,
)

/** What an update of a transaction changes; the fields left null are not sent and stay as they are. */
@JsonInclude(JsonInclude.Include.NON_NULL)
data class TransactionUpdateMeniga(
    @get:JsonProperty("date") val date: String? = null,
    @get:JsonProperty("isFlagged") val isFlagged: Boolean? = null,
    @get:JsonProperty("categoryId") val categoryId: Int? = null,
)

/** Files [transactionIds] under [categoryId], with the other transactions of the same text. */
data class RecategorizeMeniga(
    @get:JsonProperty("transactionIds") val transactionIds: List<String>,
    @get:JsonProperty("categoryId") val categoryId: Int,
)

/** A category of the personal finance server. */
@JsonIgnoreProperties(ignoreUnknown = true)
data class CategoryMeniga @JsonCreator constructor(
    @JsonProperty("id") val id: Int? = null,
    @JsonProperty("name") val name: String? = null,
)
