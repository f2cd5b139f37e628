package fr.lantabex.pulsar.sdkred.comm.datasource.myapi.model.digitalbox

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.model.IdBapi
import fr.lantabex.pulsar.comm.bapi.model.LongTypologyBapi
import fr.lantabex.pulsar.comm.bapi.model.ShortTypologyBapi

/**
 * Contains the specific data of a digital document.
 */
data class DigitalBoxCharacteristicsMyApi @JsonCreator constructor(

	/**
	 * Type of beneficiary
	 */
	@JsonProperty("attributaireType") val assigneeType: ShortTypologyBapi? = null,

	/**
	 * Beneficiary id
	 */
	@JsonProperty("attributaireId") val assigneeId: IdBapi? = null,

	/**
	 * Document code
	 */
	@JsonProperty("documentType") val documentType: LongTypologyBapi? = null,

	/**
	 * Theme code
	 */
	@JsonProperty("themeCode") val themeCode: ShortTypologyBapi? = null,

	/**
	 * Date of acquisition
	 */
	@JsonProperty("acquisitionDate") val acquisitionDate: String? = null,

	/**
	 * Document name
	 */
	@JsonProperty("nomDocument") val documentName: String? = null,

	/**
	 * Size of the original document
	 */
	@JsonProperty("tailleDocument") val documentSize: String? = null,

	/**
	 * Technical identifier of the contract linked to the document, when it exists.
	 */
	@JsonProperty("contratId") val contractId: IdBapi? = null,

	/**
	 * Name of the contract linked to the document, when it exists.
	 */
	@JsonProperty("contratIntitule") val contractLabel: String? = null,

	/**
	 * Technical identifier of the entity linked to the document, when it exists.
	 */
	@JsonProperty("entiteTitulaireId") val ownerEntityId: IdBapi? = null,

	/**
	 * Name of the entity linked to the document holder.
	 */
	@JsonProperty("entiteTitulaireIntitule") val ownerEntityLabel: String? = null,

	/**
	 * Sub-theme code.
	 */
	@JsonProperty("sousThemeCodes") val subThemeCodes: List<ShortTypologyBapi>? = null
)
