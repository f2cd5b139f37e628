package fr.lantabex.pulsar.comm.ria.model.profile

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.resources.HalSingleResource

/**
 * Data of the interstitial
 *
 * @property title of the intersitial
 * @property message
 * @property phone number of customer service
 * @property legalMention of the interstitial
 */
class InterstitialDto @JsonCreator
/**
 * The JSON keys phone_number and legal_mention fill phone and legalMention. Any key missing from
 * the JSON leaves its field null.
 */
constructor(
        @JsonProperty("title") val title: String?,
        @JsonProperty("message") val message: String?,
        @JsonProperty("phone_number") val phone: String?,
        @JsonProperty("legal_mention") val legalMention: String?
) : HalSingleResource()
