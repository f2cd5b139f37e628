package fr.lantabex.pulsar.comm.bapi.model.transactiondownload

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.model.IdentifierBapi
import fr.lantabex.pulsar.comm.bapi.model.ShortTypologyBapi

/**
 * Identité de la dernière consultation de l'historique d'un contrat ou d'une carte.
 */
data class LastDownloadHistoryViewIdentityBapi @JsonCreator constructor(
    /**
     * l'identifiant du contrat
     */
    @param:JsonProperty("contractId")
    @get:JsonProperty("contractId")
    val contractId: IdentifierBapi? = null,
    /**
     * l'identifiant de la carte
     */
    @param:JsonProperty("cardId")
    @get:JsonProperty("cardId")
    val cardId: IdentifierBapi? = null,
    /**
     * l'identifiant du contrat pfm
     */
    @param:JsonProperty("pfmContractId")
    @get:JsonProperty("pfmContractId")
    val pfmContractId: Int? = null,
    /**
     * l'identifiant de la carte pfm
     */
    @param:JsonProperty("pfmCardId")
    @get:JsonProperty("pfmCardId")
    val pfmCardId: Int? = null,
    /**
     * le type
     */
    @param:JsonProperty("idType")
    @get:JsonProperty("idType")
    val idType: ShortTypologyBapi? = null,
    /**
     * Date de la dernière consultation de l'historique
     */
    @param:JsonProperty("downloadDate")
    @get:JsonProperty("downloadDate")
    val downloadDate: String? = null
)
