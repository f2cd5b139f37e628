package fr.lantabex.pulsar.sdkred.comm.datasource.model.international_option

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/** One international option plan: its code, label and price. */
internal class InternationalOptionDetailsResult @JsonCreator constructor(

    @JsonProperty("CodeFormule")
    @get:JsonProperty("CodeFormule")
    val code: String,

    @JsonProperty("LibelleFormule")
    @get:JsonProperty("LibelleFormule")
    val label: String,

    @JsonProperty("Tarif")
    @get:JsonProperty("Tarif")
    val price: String
)
