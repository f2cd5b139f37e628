/*
 * Defines the base type for confirmation outputs and how Jackson picks a concrete class. The
 * "name" property of each JSON object is read as a type id and mapped to one of five subclasses.
 * Each subclass adds its own value field.
 */
package fr.lantabex.pulsar.sdk.authentication.datasource.model.trust.confirmation

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonSubTypes
import com.fasterxml.jackson.annotation.JsonTypeInfo

typealias TypeName = String

/**
 * With visible = true the name is also handed to the subclass constructor, so a decoded object
 * still reports its name.
 */
@StabilityInferred(parameters = 0)
@JsonTypeInfo(
    use = JsonTypeInfo.Id.NAME,
    include = JsonTypeInfo.As.PROPERTY,
    property = "name",
    visible = true)
/**
 * A name outside these five has no mapping, so decoding that element fails unless the mapper is
 * configured otherwise.
 */
@JsonSubTypes(
    JsonSubTypes.Type(value = TrustConfirmationPromptOutput::class, name = "prompt"),
    JsonSubTypes.Type(value = TrustConfirmationMessageTypeOutput::class, name = "messageType"),
    JsonSubTypes.Type(value = TrustConfirmationOptionTypeOutput::class, name = "optionType"),
    JsonSubTypes.Type(value = TrustConfirmationDefaultOptionOutput::class, name = "defaultOption"),
    JsonSubTypes.Type(value = TrustConfirmationOptionsOutput::class, name = "options")
)
@JsonIgnoreProperties(ignoreUnknown = true)
abstract class TrustConfirmationOutput {
    /**
     * Each subclass overrides this with its own default name string.
     */
    @get:JsonProperty("name")
    abstract val name: String?
}
