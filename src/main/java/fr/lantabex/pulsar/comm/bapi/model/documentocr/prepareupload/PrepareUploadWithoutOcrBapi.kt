/*
 * Wraps an optional characteristics object, bound to JSON key "characteristics" for both
 * serialization and deserialization.
 */
package fr.lantabex.pulsar.comm.bapi.model.documentocr.prepareupload

import com.fasterxml.jackson.annotation.JsonProperty

data class PrepareUploadWithoutOcrBapi(
    @get:JsonProperty("characteristics") @param:JsonProperty("characteristics")
    val characteristics: PrepareUploadWithoutOcrCharacteristicsBapi? = null
)
