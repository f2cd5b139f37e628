/*
 * Data class key for a document list query, so equal field values give equal keys.
 */
package fr.lantabex.pulsar.sdkred.comm.datasource.myapi.api

data class DocumentListResourceKey(
    val recoveryKey: String?,
    val startDate: String?,
    val endDate: String?,
    val documentType: String?,
    val documentLabel: String?
) : DigitalBoxResourceKey
