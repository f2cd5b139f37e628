/*
 * Orders StringFactory values by their resolved text. Each side is interpreted with the held
 * Context and compared through a French-locale Collator, so accents and case follow French
 * collation.
 */
package fr.lantabex.pulsar.sdk.utils.stringfactory

import android.content.Context
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.StringFactory
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.interpret
import java.text.Collator
import java.util.Locale

class StringFactoryComparator(
    private val context: Context
): Comparator<StringFactory> {

    override fun compare(
        a: StringFactory,
        b: StringFactory
    ): Int = Collator.getInstance(Locale.FRANCE).compare(
        a.interpret(context),
        b.interpret(context)
    )
}
