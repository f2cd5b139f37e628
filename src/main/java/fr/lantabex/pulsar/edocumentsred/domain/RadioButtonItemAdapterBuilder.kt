/*
 * Builds a two-item list for a radio settings section: a header with a title and optional
 * subtitle, then a radio group over the given items. The group receives the selected index, the
 * click callback and the label function unchanged, so these builders only assemble entries and
 * leave selection and rendering to the adapters.
 */
package fr.lantabex.pulsar.edocumentsred.domain

import fr.lantabex.pulsar.edocumentsred.ui.documents.settings.adapter.RadioGroupEntry
import fr.lantabex.pulsar.edocumentsred.ui.documents.settings.adapter.RadioGroupItemAdapter
import fr.lantabex.pulsar.edocumentsred.ui.documents.settings.adapter.SectionWithSubtitleEntry
import fr.lantabex.pulsar.edocumentsred.ui.documents.settings.adapter.SectionWithSubtitleItemAdapter
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.StringFactory
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.ItemAdapter

fun <T : Any> buildRadioButtonAdapters(
    title: StringFactory,
    subtitle: StringFactory? = null,
    items: List<T>,
    selectedIndex: Int,
    onRadioButtonClicked: (T) -> Unit,
    getModelLabel: (T) -> StringFactory
): List<ItemAdapter<*>> {
    // The header always comes first and the radio group second, so the list always has exactly two
    // adapters.
    return listOf(
        SectionWithSubtitleItemAdapter(
            SectionWithSubtitleEntry(
                title = title,
                subtitle = subtitle
            )
        ),

        RadioGroupItemAdapter(
            RadioGroupEntry(
                items = items,
                indexOfSelected = selectedIndex,
                onRadioButtonClicked = onRadioButtonClicked,
                getModelLabel = getModelLabel
            )
        )
    )
}
