/*
 * Null-tolerant checks and defaults for doubles, plus two-decimal rounding.
 */
package fr.lantabex.pulsar.sdk.utils.extension.kotlin

import java.math.BigDecimal
import java.math.RoundingMode

fun Double?.isWhole(): Boolean = this?.let { it - it.toInt() } == 0.0

fun Double?.isNullOrZero(): Boolean {
    return this == null || this == 0.0
}

fun Double?.orZero(): Double {
    return this ?: 0.0
}

fun Double.roundToTwoDecimals(): Double {
    // Parsing the decimal text avoids binary error: 2.675 gives 2.68.
    return BigDecimal(this.toString()).setScale(2, RoundingMode.HALF_UP).toDouble()
}
