/*
 * Holds a single empty-list message, GENERIC, with a resource-backed title and image and no
 * description.
 */
package fr.lantabex.pulsar.sdkb2b.domain.model.enums

import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.StringFactory
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.stringFactoryOf
import fr.lantabex.pulsar.sdkb2b.R
import fr.lantabex.pulsar.ui.adapters.GenericMessage

enum class B2BEmptyListEnum : GenericMessage {
    GENERIC {
        override val title = stringFactoryOf(R.string.b2b_empty_list_status_title)
        // Mutable and shared by every reader of GENERIC; it starts null.
        override var description: StringFactory? = null
        override val imageRes: Int = R.drawable.b2b_empty_list_status_img
    }
}
