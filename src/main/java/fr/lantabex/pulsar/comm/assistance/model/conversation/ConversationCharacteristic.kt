/*
 * Holds conversation context that Jackson reads from JSON: the anchor and bank identifiers and the
 * market as plain strings, and the device as a ShortTypologyBapi; each is null when its key is
 * absent.
 */
package fr.lantabex.pulsar.comm.assistance.model.conversation

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.model.ShortTypologyBapi

data class ConversationCharacteristic @JsonCreator constructor(
    @JsonProperty("anchorId")
    val anchorId: String? = null,
    @JsonProperty("bankId")
    val bankId: String? = null,
    @JsonProperty("device")
    val device: ShortTypologyBapi? = null,
    @JsonProperty("market")
    val market: String? = null
)
