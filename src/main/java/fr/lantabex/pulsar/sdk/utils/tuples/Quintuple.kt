/*
 * Five-value data holder whose fields are mutable, so its type parameters stay invariant.
 */
package fr.lantabex.pulsar.sdk.utils.tuples

data class Quintuple<A, B, C, D, E>(
    var first: A,
    var second: B,
    var third: C,
    var fourth: D,
    var fifth: E,
)
