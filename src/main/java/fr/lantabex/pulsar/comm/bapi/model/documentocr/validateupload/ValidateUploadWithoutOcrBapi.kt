/*
 * Wraps optional validation characteristics under JSON key "characteristics", in the same shape
 * and mapping as the preparation wrapper.
 */
package fr.lantabex.pulsar.comm.bapi.model.documentocr.validateupload

import com.fasterxml.jackson.annotation.JsonProperty

data class ValidateUploadWithoutOcrBapi(
    @get:JsonProperty("characteristics") @param:JsonProperty("characteristics")
    val characteristics: ValidateUploadWithoutOcrCharacteristicsBapi? = null
)
