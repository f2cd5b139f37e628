/*
 * Describes one history request as a JSON-bound value. Jackson builds it through the annotated
 * constructor, matching each JSON key to the parameter with the same @JsonProperty name. Every
 * field has a default, so a payload carrying any subset of keys still maps. Typed sub-objects such
 * as IdentifierBapi and ShortTypologyBapi are bound as nested objects, while dates stay raw
 * strings.
 */
package fr.lantabex.pulsar.comm.bapi.model.transactiondownload

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.model.IdentifierBapi
import fr.lantabex.pulsar.comm.bapi.model.ShortTypologyBapi

/**
 * A key absent from the JSON leaves its field null, except includeAttachment, which becomes false.
 * startDate, endDate and the other date strings are neither parsed nor checked here, so their
 * format is whatever the sender wrote.
 */
data class HistoryRequestIdentityBapi @JsonCreator constructor(

    @JsonProperty("identification")
    val identification: HistoryRequestIdentificationBapi? = null,

    @JsonProperty("contractId")
    val contractId: IdentifierBapi? = null,

    @JsonProperty("cardId")
    val cardId: IdentifierBapi? = null,

    @JsonProperty("pfmContractId")
    val pfmContractId: IdentifierBapi? = null,

    @JsonProperty("pfmCardId")
    val pfmCardId: IdentifierBapi? = null,

    @JsonProperty("idType")
    val idType: ShortTypologyBapi? = null,

    @JsonProperty("startDate")
    val startDate: String? = null,

    @JsonProperty("requestLabel")
    val requestLabel: String? = null,

    @JsonProperty("endDate")
    val endDate: String? = null,

    @JsonProperty("fileType")
    val fileType: ShortTypologyBapi? = null,

    @JsonProperty("contractRelationContext")
    val contractRelationContext: ShortTypologyBapi? = null,

    @JsonProperty("includeAttachment")
    val includeAttachment: Boolean = false,

    @JsonProperty("dateFormatType")
    val dateFormatType: ShortTypologyBapi? = null,

    @JsonProperty("decimalSeparateType")
    val decimalSeparateType: ShortTypologyBapi? = null,

    @JsonProperty("separateType")
    val separateType: ShortTypologyBapi? = null,

    @JsonProperty("creationDate")
    val creationDate: String? = null,

    @JsonProperty("statusLastModificationDate")
    val statusLastModificationDate: String? = null,

    @JsonProperty("expirationDate")
    val expirationDate: String? = null,

    @JsonProperty("status")
    val status: ShortTypologyBapi? = null,

)
