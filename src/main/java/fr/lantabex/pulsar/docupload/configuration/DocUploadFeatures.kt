package fr.lantabex.pulsar.docupload.configuration

import fr.lantabex.pulsar.sdk.configuration.ConfigurationKey

/**
 * Document upload feature flags, by their configuration path.
 */
enum class DocUploadFeatures(private val paramKey: String) : ConfigurationKey {
    DOC_UPLOAD_ENABLED("DocUpload/DocUploadEnabled");

    override fun getParamKey() = paramKey
}
