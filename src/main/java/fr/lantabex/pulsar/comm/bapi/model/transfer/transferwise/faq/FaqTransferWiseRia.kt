/*
 * The FAQ for international transfers as a RestResource, with its questions in list order.
 */
package fr.lantabex.pulsar.comm.bapi.model.transfer.transferwise.faq

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.RestResource

/** The questions and answers about international transfers. */
data class FaqTransferWiseRia @JsonCreator constructor(
    @JsonProperty("questions") val questions: List<QuestionTransferWiseRia> = emptyList()
) : RestResource

/**
 * One question with its answer text, each nullable.
 */
data class QuestionTransferWiseRia @JsonCreator constructor(
    @JsonProperty("question") val question: String? = null,
    @JsonProperty("answer") val answer: String? = null
)
