package fr.lantabex.pulsar.transfer.ui.wero.enrolment.contactselection.adapteur

import androidx.annotation.StringRes
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.StringFactory
import fr.lantabex.pulsar.ui.adapters.LabelPictoAdapterData

/**
 * One list type for all rows of the screen. The title row fits TitleAndSubtitleItemAdapter, and
 * contact entries fit adapters that take LabelPictoAdapterData.
 */
internal sealed interface WeroContactSelectionRow {
    /**
     * Data class pour afficher une entrée de contact (téléphone si isPhone)
     */
    data class ContactEntry(
        override val text: StringFactory,
        override val pictoRes: Int,
        val isPhone: Boolean
    ) : LabelPictoAdapterData, WeroContactSelectionRow

    /**
     * Data class pour afficher le titre de l'écran ainsi que le sous-titre
     */
    data class ContactSelectionTitle(
        @StringRes override val title: Int,
        @StringRes override val subtitle: Int
    ) : TitleAndSubtitleData, WeroContactSelectionRow
}
