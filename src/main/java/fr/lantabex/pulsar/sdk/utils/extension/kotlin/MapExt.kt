/*
 * Renders a map as "a=1, b=2" with the default comma separator.
 */
package fr.lantabex.pulsar.sdk.utils.extension.kotlin

fun Map<String, *>.toFormattedString(): String {
    return entries.joinToString { (key, value) -> "$key=$value" }
}
