/*
 * Extends HalInteractionResource with one nullable "prepareUpload" field, which carries the
 * wrapper around the files and the request identifier.
 */
package fr.lantabex.pulsar.comm.bapi.model.documentocr.prepareupload

import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.resources.HalInteractionResource

data class PrepareUploadWithoutOcrResponseBapi(
    @get:JsonProperty("prepareUpload") @param:JsonProperty("prepareUpload")
    val prepareUpload: PrepareUploadWithoutOcrBapi? = null,
) : HalInteractionResource()
