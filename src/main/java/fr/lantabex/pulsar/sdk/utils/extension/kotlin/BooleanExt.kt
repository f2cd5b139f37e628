/*
 * Gives null booleans a default and maps true or false to 1 or 0.
 */
package fr.lantabex.pulsar.sdk.utils.extension.kotlin

fun Boolean?.orFalse(): Boolean {
    return this ?: false
}

fun Boolean?.orTrue(): Boolean {
    return this ?: true
}

fun Boolean.toInt(): Int {
    return if (this) 1 else 0
}
