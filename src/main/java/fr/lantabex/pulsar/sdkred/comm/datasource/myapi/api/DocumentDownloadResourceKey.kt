/*
 * Identifies a document to download by its id and type, both nullable.
 */
package fr.lantabex.pulsar.sdkred.comm.datasource.myapi.api

data class DocumentDownloadResourceKey(
    val documentId: String?,
    val documentType: String?
) : DigitalBoxResourceKey
