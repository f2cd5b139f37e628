/*
 * Enumerates digital parameter categories, each tied to a numeric string id.
 */
package fr.lantabex.pulsar.sdk.domain.repository.digitalparameter

public enum class CategoryType(public val id: String) {

    TECHNICAL("1"),

    FEATURES("2"),

    ALL("3");

}
