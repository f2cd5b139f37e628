/*
 * Carries a short card summary: only its identification and identity, without the full view's
 * characteristics, holder or amounts.
 */
package fr.lantabex.pulsar.comm.bapi.model.card.synthesisview

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.model.card.CardIdentificationBapi

/**
 * The JSON names carry a cardSynthesisView prefix that the Kotlin names drop. As a plain class,
 * equality is by reference.
 */
class CardSynthesisSummaryViewBapi @JsonCreator constructor(
    @get:JsonProperty("cardSynthesisViewIdentification")
    @param:JsonProperty("cardSynthesisViewIdentification")
    val identification: CardIdentificationBapi? = null,
    @get:JsonProperty("cardSynthesisViewIdentity")
    @param:JsonProperty("cardSynthesisViewIdentity")
    val identity: CardSynthesisViewIdentityBapi? = null
)
