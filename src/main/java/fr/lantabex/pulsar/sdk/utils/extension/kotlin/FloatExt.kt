/*
 * Linear range mapping: 5 in 0..10 becomes 50 in 0..100.
 */
package fr.lantabex.pulsar.sdk.utils.extension.kotlin

fun Float.remap(
    fromMin: Float,
    fromMax: Float,
    toMin: Float,
    toMax: Float
): Float {
    return (this - fromMin) / (fromMax - fromMin) * (toMax - toMin) + toMin
}
