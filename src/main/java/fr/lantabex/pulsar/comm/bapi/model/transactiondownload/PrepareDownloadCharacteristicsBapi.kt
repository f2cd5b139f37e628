package fr.lantabex.pulsar.comm.bapi.model.transactiondownload

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.model.IdentifierBapi

/**
 * Les caractéristiques de la préparation au téléchargement.
 */
data class PrepareDownloadCharacteristicsBapi @JsonCreator constructor(
    /**
     * L'url permet de télécharger directement le fichier.
     */
    @param:JsonProperty("downloadUrl")
    @get:JsonProperty("downloadUrl")
    val downloadUrl: String? = null,
    /**
     * L'identifiant de la demande d'historique
     */
    @param:JsonProperty("historyRequestId")
    @get:JsonProperty("historyRequestId")
    val historyRequestId: IdentifierBapi? = null
)
