/*
 * Carries a card user's profile code and user type, read from and written to JSON under the same
 * names, along with whatever HalSingleResource contributes.
 */
package fr.lantabex.pulsar.comm.bapi.model.card.synthesisview

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.model.ShortTypologyBapi
import fr.lantabex.pulsar.comm.bapi.resources.HalSingleResource

class CardSynthesisViewCardUserBapi @JsonCreator constructor(
    @JsonProperty("cardUserProfileCode") @get:JsonProperty("cardUserProfileCode") val cardUserProfileCode: String? = null,
    @JsonProperty("cardUserType") @get:JsonProperty("cardUserType") val cardUserType: ShortTypologyBapi? = null
) : HalSingleResource()
