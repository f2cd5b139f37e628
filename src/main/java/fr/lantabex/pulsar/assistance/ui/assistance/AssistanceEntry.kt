package fr.lantabex.pulsar.assistance.ui.assistance

import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.StringFactory
import fr.lantabex.pulsar.ui.R
import fr.lantabex.pulsar.ui.adapters.IconData
import fr.lantabex.pulsar.ui.adapters.ImageAdapterData
import fr.lantabex.pulsar.ui.adapters.LabelAdapterData
import fr.lantabex.pulsar.ui.adapters.SectionAdapterData

/**
 * The fragment's exhaustive when gives each of these four variants its own adapter, so a new
 * variant needs a new branch there.
 */
internal sealed interface AssistanceEntry {

    /**
     * An entry for a section title.
     *
     * @property title the title of the section
     */
    @JvmInline
    value class Title(
        override val title: StringFactory
    ) : AssistanceEntry, SectionAdapterData

    /**
     * An entry for a faq question.
     *
     * @property title      the title of the question
     * @property iconData   the specified [IconData]
     */
    data class Faq(
        override val title: StringFactory,
        override val iconData: IconData
    ) : AssistanceEntry, LabelAdapterData

    /**
     * An entry for the input.
     *
     * @property hint   the hint of the input
     */
    @JvmInline
    value class Search(val hint: String) : AssistanceEntry

    /**
     * Without an argument, the entry shows R.drawable.default_image.
     */
    @JvmInline
    value class Image(
        val image: Int = R.drawable.default_image
    ) : AssistanceEntry, ImageAdapterData {

        /**
         * Exposes the stored drawable id under the name ImageAdapterData expects.
         */
        override val imageRes: Int get() = image
    }
}
