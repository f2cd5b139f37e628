package fr.lantabex.pulsar.comm.bapi.model.transactiondownload

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.model.IdentifierBapi

/**
 * Identification de la derniere consultation de l'historique d'un contrat ou d'une carte.
 */
data class LastDownloadHistoryViewIdentificationBapi @JsonCreator constructor(
    /**
     * l'identifiant de la dernière consultation de l'historique
     */
    @param:JsonProperty("lastDownloadHistoryViewId")
    @get:JsonProperty("lastDownloadHistoryViewId")
    val lastDownloadHistoryViewId: IdentifierBapi? = null
)
