/*
 * Lists the technical keys for the documents URLs. Each holds a path string under urlKeys, which
 * getParamKey returns as is.
 */
package fr.lantabex.pulsar.documents.configuration

import fr.lantabex.pulsar.sdk.configuration.TechnicalKey

enum class DocumentsParams(private val paramKey: String?) : TechnicalKey {

    DOCUMENT_MDE_URL_KEY("urlKeys/blueDocumentMdeUrlKey"),
    DOCUMENT_CFN_URL_KEY("urlKeys/blueDocumentCfnUrlKey"),
    DOCUMENT_ENROLMENT_CGU_URL_KEY("urlKeys/blueDocumentEnrolmentCguUrlKey");

    override fun getParamKey(): String? = paramKey
}
