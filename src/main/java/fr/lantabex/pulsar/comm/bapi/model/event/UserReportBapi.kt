package fr.lantabex.pulsar.comm.bapi.model.event

import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.model.ShortTypologyBapi

/** A report of a user's action, sent to the event service. */
data class UserReportBapi(@get:JsonProperty("userReport") val userReport: UserReport)

data class UserReport(@get:JsonProperty("characteristics") val characteristics: Characteristics)

data class Characteristics(@get:JsonProperty("header") val header: Header)

data class Header(
    @get:JsonProperty("producer") val producer: Producer,
    @get:JsonProperty("event") val event: Event
)

/** Who produced the event: the producer's typology and the entity (the user) it is tied to. */
data class Producer(
    @get:JsonProperty("producerType") val producerType: ShortTypologyBapi,
    @get:JsonProperty("producingEntity") val producingEntity: ProducingEntity
)

data class ProducingEntity(
    @get:JsonProperty("id") val id: String,
    @get:JsonProperty("entityType") val entityType: ShortTypologyBapi
)

data class Event(
    @get:JsonProperty("eventType") val eventType: ShortTypologyBapi,
    @get:JsonProperty("eventSubType") val eventSubType: ShortTypologyBapi
)
