/*
 * Immutable four-value holder with covariant types and data-class equality, copy and
 * destructuring.
 */
package fr.lantabex.pulsar.sdk.utils.tuples

data class Quadruple<out A, out B, out C, out D>(
    val first: A,
    val second: B,
    val third: C,
    val fourth: D
)
