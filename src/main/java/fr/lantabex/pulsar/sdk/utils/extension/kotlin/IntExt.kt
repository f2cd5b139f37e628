/*
 * Turns a null Int into 0 and leaves other values, such as -3, unchanged.
 */
package fr.lantabex.pulsar.sdk.utils.extension.kotlin

fun Int?.orZero(): Int = this ?: 0
