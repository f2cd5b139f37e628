package fr.lantabex.pulsar.sdk.utils

import java.security.SecureRandom

class RandomManager {

    fun createSecureRandom() = SecureRandom()

    fun nextRandomDouble() = SecureRandom().nextDouble()

    /**
     * @param min the minimum included
     * @param max the value excluded
     */
    fun nextDoubleInRange(min: Double, max: Double): Double {
        // Equal bounds are allowed here and always return min.
        if (max < min) throw IllegalArgumentException("max must be superior at min")
        return max.minus(min)
            .let { diff ->
                SecureRandom().nextDouble().times(diff)
            }
            .plus(min)
    }

    /**
     * @param until not included
     */
    fun nextIntBelow(until: Int): Int = SecureRandom().nextInt(until)

    /**
     * @param min the minimum included
     * @param max the value excluded
     */
    fun nextIntInRange(
        min: Int,
        max: Int
    ): Int {
        // Equal bounds pass this check, but nextInt(0) then throws IllegalArgumentException, as
        // does a max - min that overflows Int. For example, min 5 and max 10 yield 5..9.
        if (max < min) throw IllegalArgumentException("max must be superior at min")
        return max.minus(min)
            .let { diff ->
                SecureRandom().nextInt(diff)
            }
            .plus(min)
    }

    companion object
}
