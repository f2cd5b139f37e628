/*
 * Turns any StringFactory into its final String by interpreting it with the Context given at
 * construction.
 */
package fr.lantabex.pulsar.sdk.utils.stringfactory

import android.content.Context
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.StringFactory
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.interpret

class StringFactoryResolver(
    private val context: Context
) {

    fun resolve(stringFactory: StringFactory): String = stringFactory.interpret(context)
}
