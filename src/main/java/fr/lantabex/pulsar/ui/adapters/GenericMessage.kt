/*
 * Contract for a message item with a title, a nullable description and a drawable resource, each
 * given a default resource that implementers may override.
 */
package fr.lantabex.pulsar.ui.adapters

import androidx.annotation.DrawableRes
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.StringFactory
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.stringFactoryOf
import fr.lantabex.pulsar.ui.R

interface GenericMessage {
    val title: StringFactory get() = stringFactoryOf(R.string.g)
    val description: StringFactory? get() = stringFactoryOf(R.string.f)
    val imageRes: Int
        @DrawableRes get() = R.drawable.F
}
