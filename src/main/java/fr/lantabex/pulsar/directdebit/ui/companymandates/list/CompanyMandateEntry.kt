/*
 * Defines the closed set of rows a company mandate list can show: mandate items wrapping a
 * CompanyMandateUIModel, texts, section titles, info boxes, a search-and-filter row, and empty or
 * error states. Most rows also implement a shared adapter data interface (TextAdapterData,
 * SectionAdapterData, InfoBoxData, GenericMessage), which supplies the fields a generic adapter
 * reads. Being sealed under DirectDebitBaseEntry lets a when over entries cover every case without
 * an else. EmptyList falls back to a default title and drawable when none is given.
 */
package fr.lantabex.pulsar.directdebit.ui.companymandates.list

import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.stringFactoryOf
import androidx.annotation.DrawableRes
import fr.lantabex.pulsar.directdebit.R
import fr.lantabex.pulsar.directdebit.ui.common.DirectDebitBaseEntry
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.StringFactory
import fr.lantabex.pulsar.ui.adapters.GenericMessage
import fr.lantabex.pulsar.ui.adapters.GenericMessageError
import fr.lantabex.pulsar.ui.adapters.InfoBoxData
import fr.lantabex.pulsar.ui.adapters.SectionAdapterData
import fr.lantabex.pulsar.ui.adapters.TextAdapterData
import fr.lantabex.pulsar.ui.widget.InfoBox.InfoBoxStyle

/**
 * Display entry for company mandates UI.
 */
sealed interface CompanyMandateEntry : DirectDebitBaseEntry {
    /**
     * Item inside the list.
     */
    data class CompanyMandate(val item: CompanyMandateUIModel) : CompanyMandateEntry

    /**
     * Label.
     */
    data class Label(override val text: StringFactory) : CompanyMandateEntry, TextAdapterData

    /**
     * Represents a failure state with an optional description.
     */
    data class Error(override val description: StringFactory?) : GenericMessageError(), CompanyMandateEntry

    /**
     * Nothing to display in company mandate list.
     */
    data class EmptyList(
        override val title: StringFactory = stringFactoryOf(R.string.K),
        override val description: StringFactory? = null,
        @DrawableRes private val image: Int = R.drawable.f
    ) : GenericMessage, CompanyMandateEntry {
        /**
         * Exposes the private constructor parameter, so the drawable stays part of equals and copy
         * while GenericMessage readers see it through imageRes.
         */
        override val imageRes: Int
            get() = image
    }

    /**
     * Generic error.
     */
    data object GenericError : GenericMessage, CompanyMandateEntry

    /**
     * Section title.
     */
    data class Title(override val title: StringFactory) : CompanyMandateEntry, SectionAdapterData

    /**
     * search and filter item.
     */
    data class SearchAndFilter(val shouldDisplayBadge: Boolean = false) : CompanyMandateEntry

    /**
     * Info box display.
     */
    data class InfoBox(
        override val title: StringFactory,
        override val text: StringFactory,
        override val actionText: StringFactory?,
        override val style: InfoBoxStyle
    ) : CompanyMandateEntry, InfoBoxData
}
