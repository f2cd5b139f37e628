/*
 * Header entry with a pictogram that has a default drawable, a required title and an optional
 * subtitle.
 */
package fr.lantabex.pulsar.contact.ui.common.adapters

import fr.lantabex.pulsar.contact.R
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.StringFactory

data class ContactHeader(
        val picto: Int = R.drawable.i,
        val title: StringFactory,
        val subTitle: StringFactory? = null
) : ContactEntry
