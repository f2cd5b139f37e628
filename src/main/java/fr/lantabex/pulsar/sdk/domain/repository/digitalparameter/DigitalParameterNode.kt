/*
 * Holds one node of a digital parameter tree, with nullable string attributes keyed by name and
 * named child nodes for nested lookups.
 */
package fr.lantabex.pulsar.sdk.domain.repository.digitalparameter

public class DigitalParameterNode(
    private val fullParametersCodes: List<String>,
    private val attributes: Map<String, String?>,
    public val children: Map<String, DigitalParameterNode>
) {

    public fun getAttribute(key: String): String? = attributes[key]

    public val attributeValues: List<String>
        get() = attributes.values.filterNotNull()

    /**
     * Gives null when the key is absent or its value is null. "ON" gives true, and any other
     * value, such as "OFF", gives false.
     */
    public fun getBooleanAttribute(key: String): Boolean? = attributes[key]?.let { it == "ON" }

}
