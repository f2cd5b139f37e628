/*
 * Jackson maps the attached document's status typology, and an extension property classifies it by
 * status code.
 */
package fr.lantabex.pulsar.comm.bapi.model.digitalFolder

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.model.ShortTypologyBapi

/** A document attached to a digital folder, with its review status. */
data class DigitalFolderAttachedDocumentByStatusBapi @JsonCreator constructor(
    @JsonProperty("attachedDocumentStatus") val attachedDocumentStatus: ShortTypologyBapi? = null
)

/**
 * True only when the status code is "0" or "3"; a null status or a null code compares unequal to
 * both strings, so it yields false.
 */
val DigitalFolderAttachedDocumentByStatusBapi.isValid: Boolean
    get() =
        this.attachedDocumentStatus?.code == "0" || this.attachedDocumentStatus?.code == "3"
