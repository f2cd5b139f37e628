/*
 * Open GenericMessage for errors, set through constructor arguments; the defaults match the
 * interface's, except that the title uses a different string resource.
 */
package fr.lantabex.pulsar.ui.adapters

import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.StringFactory
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.stringFactoryOf
import fr.lantabex.pulsar.ui.R

open class GenericMessageError(
        override val title: StringFactory = stringFactoryOf(R.string.e),
        override val description: StringFactory? = stringFactoryOf(R.string.f),
        override val imageRes: Int = R.drawable.F
) : GenericMessage
