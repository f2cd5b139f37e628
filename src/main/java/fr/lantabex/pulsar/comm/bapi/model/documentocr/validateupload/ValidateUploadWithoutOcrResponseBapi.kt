/*
 * Wraps the validateUpload JSON object in a HAL interaction resource for Jackson.
 */
package fr.lantabex.pulsar.comm.bapi.model.documentocr.validateupload

import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.resources.HalInteractionResource

/**
 * An omitted validateUpload becomes null, and data-class equality compares only that property.
 */
data class ValidateUploadWithoutOcrResponseBapi(
    @JsonProperty(value = "validateUpload") val validateUpload: ValidateUploadWithoutOcrBapi? = null
) : HalInteractionResource()
