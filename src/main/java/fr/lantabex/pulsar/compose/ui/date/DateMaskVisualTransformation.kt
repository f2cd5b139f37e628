/*
 * Shows typed characters through a mask, inserting the mask's non-'#' characters while the stored
 * text keeps only what was typed. The filter step builds the display string. The cursor mapping is
 * derived from the mask alone and assumes each typed character fills exactly one '#'.
 */
package fr.lantabex.pulsar.compose.ui.date

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import kotlin.math.absoluteValue

class DateMaskVisualTransformation(private val mask: String) : VisualTransformation {

    private val maskPositions = mask.indices.filter {
        mask[it] != '#'
    }

    override fun filter(text: AnnotatedString): TransformedText {
        var out = ""
        var maskIndex = 0
        text.forEach { char ->
            while (maskPositions.contains(maskIndex)) {
                out += mask[maskIndex]
                maskIndex += 1
            }
            maskIndex += 1
            out += char
        }
        return TransformedText(AnnotatedString(out), createOffsetMapping())
    }

    private fun createOffsetMapping(): OffsetMapping {
        return object : OffsetMapping {

            override fun originalToTransformed(offset: Int): Int {
                return offset.absoluteValue.let { localOffset ->
                    when (localOffset) {
                        0 -> 0
                        else -> {
                            // Position just after the mask slot holding the last typed character
                            var hashCount = 0
                            // With mask "##/####" and offset 3, this stops at the third '#' after
                            // taking 3 characters, so the result is 4: the index just after
                            // "12/0".
                            mask.takeWhile {
                                if (it == '#') hashCount++
                                hashCount < localOffset
                            }.length + 1
                        }
                    }
                }
            }

            /**
             * Counts the '#' slots before the display offset. For "##/#" that is 3 typed
             * characters.
             */
            override fun transformedToOriginal(offset: Int): Int {
                return offset.absoluteValue
                    .let { localOffset -> mask.take(localOffset) }
                    .count { it == '#' }
            }
        }
    }

    companion object
}
