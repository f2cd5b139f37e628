/*
 * Base type for the polymorphic callback list. Jackson reads each element's "type" string and
 * builds the subclass registered under that name, so "PasswordCallback" becomes
 * TrustPasswordCallback.
 */
package fr.lantabex.pulsar.sdk.authentication.datasource.model.trust

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonSubTypes
import com.fasterxml.jackson.annotation.JsonTypeInfo
import fr.lantabex.pulsar.sdk.authentication.datasource.model.trust.confirmation.TrustConfirmationCallback
import fr.lantabex.pulsar.sdk.authentication.datasource.model.trust.metadata.TrustMetadataCallback

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonSubTypes(JsonSubTypes.Type(name = "PasswordCallback", value = TrustPasswordCallback::class),
              JsonSubTypes.Type(name = "ConfirmationCallback", value = TrustConfirmationCallback::class),
              JsonSubTypes.Type(name = "MetadataCallback", value = TrustMetadataCallback::class))
/**
 * visible = true also passes the type property on to the chosen subclass, so its own type field is
 * filled instead of being consumed by the dispatch.
 */
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "type", visible = true)
abstract class TrustCallback {
    
    @get:JsonProperty("type")
    abstract val type: String?

    companion object
}
