/*
 * Holds the eligibility details nested in the eligibility payload: Jackson maps the French JSON
 * keys onto English property names, and the null defaults let any missing key leave its property
 * null.
 */
package fr.lantabex.pulsar.sdkred.comm.datasource.myapi.model.digitalbox.eligibility

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.model.IdBapi
import fr.lantabex.pulsar.comm.bapi.model.ShortTypologyBapi

/**
 * Annotating both the constructor parameter and the getter keeps the key names the same for
 * reading and writing.
 */
data class DigitalBoxEligibilityCharacteristicsMyApi @JsonCreator constructor(
    @JsonProperty("personneId") @get:JsonProperty("personneId") val personId: IdBapi? = null,
    @JsonProperty("indicateurEligibilite") @get:JsonProperty("indicateurEligibilite") val eligibility: Boolean? = null,
    @JsonProperty("etatSouscriptionDigitalBox") @get:JsonProperty("etatSouscriptionDigitalBox") val subscriptionState: ShortTypologyBapi? = null,
    @JsonProperty("dateDerniereConnexion") @get:JsonProperty("dateDerniereConnexion") val lastConnexionDate: String? = null
)
