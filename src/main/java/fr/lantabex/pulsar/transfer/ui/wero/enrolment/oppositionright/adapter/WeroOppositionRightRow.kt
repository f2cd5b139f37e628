/*
 * Models the rows of the opposition-right screen as a sealed set; each variant wraps StringFactory
 * text and also implements one UI adapter data interface, so a row is its own adapter data.
 */
package fr.lantabex.pulsar.transfer.ui.wero.enrolment.oppositionright.adapter

import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.StringFactory
import fr.lantabex.pulsar.ui.adapters.InfoBoxData
import fr.lantabex.pulsar.ui.adapters.SectionAdapterData
import fr.lantabex.pulsar.ui.adapters.TextAdapterData
import kotlin.jvm.JvmInline

sealed interface WeroOppositionRightRow {
    @JvmInline
    value class Title(override val title: StringFactory) : WeroOppositionRightRow, SectionAdapterData

    data class InformationSection(
        override val title: StringFactory,
        override val text: StringFactory,
    ) : WeroOppositionRightRow, InfoBoxData

    /**
     * TermsSection and TermsMentionSection share the same interface and field, so only their type
     * tells them apart.
     */
    @JvmInline
    value class TermsSection(override val text: StringFactory) :
        WeroOppositionRightRow, TextAdapterData

    @JvmInline
    value class TermsMentionSection(override val text: StringFactory) :
        WeroOppositionRightRow, TextAdapterData

}
