/*
 * Groups four optional blocking and user-function indicators of a card as a Jackson-mapped data
 * class, and any absent key leaves its field null.
 */
package fr.lantabex.pulsar.comm.bapi.model.card.synthesisview

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

@Suppress("UNUSED")
data class CardSynthesisViewIndicatorsBapi
/**
 * eComBlocking is a var, so it alone can be reassigned after deserialization, and it still feeds
 * the generated equals and hashCode.
 */
@JsonCreator
constructor(
    @JsonProperty("eComBlocking")
    @get:JsonProperty("eComBlocking")
    var eComBlocking: CardSynthesisViewECommerceBlockingBapi? = null,
    @JsonProperty("geoBlockings")
    @get:JsonProperty("geoBlockings")
    val geoBlockings: CardSynthesisViewGeoBlockingDatasBapi? = null,
    @JsonProperty("userFunctions")
    @get:JsonProperty("userFunctions")
    val userFunctions: CardSynthesisViewUserFunctionListBapi? = null,
    @JsonProperty("cashWithdrawBlocking")
    @get:JsonProperty("cashWithdrawBlocking")
    val cashWithdrawBlocking: CardSynthesisViewCashWithdrawBlockingBapi? = null
)
