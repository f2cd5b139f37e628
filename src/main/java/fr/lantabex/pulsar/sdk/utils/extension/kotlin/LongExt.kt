/*
 * Gives a null Long the default value zero.
 */
package fr.lantabex.pulsar.sdk.utils.extension.kotlin

fun Long?.orZero(): Long = this ?: 0L
