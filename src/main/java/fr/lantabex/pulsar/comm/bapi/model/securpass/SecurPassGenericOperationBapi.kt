/*
 * Carries the texts and display flags for a generic SecurPass operation screen as a JSON-mapped
 * resource that also extends HalSingleResource. Each constructor parameter is bound to a JSON key
 * of the same name, both when Jackson builds the object through the annotated constructor and when
 * its getters write it back. Every string defaults to empty and every flag to false, so an
 * instance built in code with no arguments has blank labels and all options off.
 */
package fr.lantabex.pulsar.comm.bapi.model.securpass

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.resources.HalSingleResource

/**
 * As a data class, its equals, hashCode, toString and copy use only these constructor properties,
 * so any state inherited from HalSingleResource does not affect equality or copies. All properties
 * are mutable except labelGeneL5, which is fixed after construction. originOperation is the only
 * nullable field; it defaults to an empty string rather than null, so code reading it must handle
 * both.
 */
@JsonIgnoreProperties
data class SecurPassGenericOperationBapi @JsonCreator constructor(
        @param:JsonProperty("operationTitle") @get:JsonProperty("operationTitle") var operationTitle: String = "",
        @param:JsonProperty("labelGeneL2") @get:JsonProperty("labelGeneL2") var labelGeneL2: String = "",
        @param:JsonProperty("labelGeneL3") @get:JsonProperty("labelGeneL3") var labelGeneL3: String = "",
        @param:JsonProperty("labelGeneL4") @get:JsonProperty("labelGeneL4") var labelGeneL4: String = "",
        @param:JsonProperty("labelGeneL5") @get:JsonProperty("labelGeneL5") val labelGeneL5: String = "",
        @param:JsonProperty("textButtonValidation") @get:JsonProperty("textButtonValidation") var textButtonValidation: String = "",
        @param:JsonProperty("textButtonReject") @get:JsonProperty("textButtonReject") var textButtonReject: String = "",
        @param:JsonProperty("titleInfoBox") @get:JsonProperty("titleInfoBox") var titleInfoBox: String = "",
        @param:JsonProperty("textInfoBox") @get:JsonProperty("textInfoBox") var textInfoBox: String = "",
        @param:JsonProperty("textValidationConfirmed") @get:JsonProperty("textValidationConfirmed") var textValidationConfirmed: String = "",
        @param:JsonProperty("textValidationExpired") @get:JsonProperty("textValidationExpired") var textValidationExpired: String = "",
        @param:JsonProperty("textValidationDenied") @get:JsonProperty("textValidationDenied") var textValidationDenied: String = "",
        @param:JsonProperty("originOperation") @get:JsonProperty("originOperation") var originOperation: String? = "",
        @param:JsonProperty("illustrationName") @get:JsonProperty("illustrationName") var illustrationName: String = "",
        @param:JsonProperty("showIllustration") @get:JsonProperty("showIllustration") var showIllustration: Boolean = false,
        @param:JsonProperty("removePhonePrefix") @get:JsonProperty("removePhonePrefix") var removePhonePrefix: Boolean = false,
        @param:JsonProperty("removeMailPrefix") @get:JsonProperty("removeMailPrefix") var removeMailPrefix: Boolean = false,
        @param:JsonProperty("removeMandatPrefix") @get:JsonProperty("removeMandatPrefix") var removeMandatPrefix: Boolean = false,
        @param:JsonProperty("showOriginOperation") @get:JsonProperty("showOriginOperation") var showOriginOperation: Boolean = false,
        @param:JsonProperty("subTitle") @get:JsonProperty("subTitle") var subTitle: Boolean = false,
        @param:JsonProperty("infoBox") @get:JsonProperty("infoBox") var infoBox: Boolean = false
) : HalSingleResource()
