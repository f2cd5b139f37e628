package fr.lantabex.pulsar.comm.ria.model.subscriptionmanagement

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Data transfer object of a offers project displayed in subscriptionmanagent
 * XiTiA : TunnelDOuverturedeDroits
 *
 * @property titleCode of the project eg. Aide et gestion
 * @property title of the project
 * @property cards displayed in the project
 * @property help list of pdb questions
 */
class Project @JsonCreator constructor(
        @JsonProperty("titleCode") val titleCode: String?,
        @JsonProperty("title") val title: String? = null,
        @JsonProperty("cards") val cards: List<OfferCard>? = null,
        @JsonProperty("help") val help: List<OfferCard>? = null
)
