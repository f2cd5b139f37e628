/*
 * Filters and converts nullable character sequences: one keeps characters outside two Unicode
 * categories, the other maps null to "".
 */
package fr.lantabex.pulsar.sdk.utils.extension.kotlin

// Drops surrogate code units and "other symbol" characters (e.g. emoji).
fun CharSequence?.removeInvisibleChars(): CharSequence? {
    return this?.let {
        val result = StringBuilder()
        for (index in indices) {
            val char = this[index]
            // Each UTF-16 unit is checked alone, so both halves of a surrogate pair are dropped.
            if (!(Character.getType(char) == Character.SURROGATE.toInt() || Character.getType(char) == Character.OTHER_SYMBOL.toInt())) {
                result.append(char)
            }
        }
        result
    }
}

fun CharSequence?.toStringOrEmpty(): String {
    return this?.toString().orEmpty()
}
