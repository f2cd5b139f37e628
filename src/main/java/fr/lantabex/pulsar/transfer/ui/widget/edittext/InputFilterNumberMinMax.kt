/*
 * Input filter that lets an edit through only if the text it would produce, with commas read as
 * dots, parses to a number within the two bounds.
 */
package fr.lantabex.pulsar.transfer.ui.widget.edittext

import android.text.InputFilter
import android.text.Spanned

/**
 * Filter keys to type Min and Max amount
 */
class InputFilterNumberMinMax(private var min: Double, private var max: Double) : InputFilter {

    /**
     * Bounds may come in either order and are inclusive; e.g. (10.0, 1.0) checks 1.0..10.0.
     */
    private fun isInRange(bound1: Double, bound2: Double, value: Double): Boolean {
        return if (bound2 > bound1) value in bound1..bound2 else value in bound2..bound1
    }

    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dStart: Int,
        dEnd: Int
    ): CharSequence? {
        //Removing the previous value from the input dest
        return try {
            // Removes the span dest[dStart, dEnd) that the edit replaces.
            val destAmount = dest.toString().substring(0, dStart) + dest.toString()
                .substring(dEnd, dest.toString().length)

            // Inserts the source at dStart to rebuild the would-be text; e.g. bounds 0..100, dest
            // "50", typing "0" at 2 gives 500.0.
            val input = (destAmount.substring(0, dStart) + source.toString() + destAmount.substring(
                dStart, destAmount.length
            )).replace(",", ".").toDouble()

            // Per the InputFilter contract, null keeps the edit as typed and an empty string
            // cancels it, so 500.0 above is refused.
            if (isInRange(min, max, input))
                null
            else
                ""

        } catch (nfe: NumberFormatException) {
            // Text that does not parse, such as an emptied field or a lone ".", is let through.
            null
        }
    }
}
