/*
 * True only for exactly one element; an empty collection gives false.
 */
package fr.lantabex.pulsar.sdk.utils.extension.kotlin

fun Collection<*>.hasOneElement(): Boolean = size == 1
