package fr.lantabex.pulsar.comm.bapi.model.digitalFolder

/**
 * Only status codes "0" and "3" count as valid; a null status or code yields false.
 */
val DigitalFolderAttachedDocumentByStatusBapi.isValid: Boolean
    get() =
        this.attachedDocumentStatus?.code == "0" || this.attachedDocumentStatus?.code == "3"
