/*
 * Defines the two row kinds of the survey list: a text header and a survey card, each bound by its
 * own adapter.
 */
package fr.lantabex.pulsar.profile.ui.investor.main.adapter

import fr.lantabex.pulsar.profile.ui.investor.model.SurveyTypeData
import fr.lantabex.pulsar.sdk.domain.model.IdType
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.StringFactory
import kotlin.jvm.JvmInline

internal sealed interface SurveyListRow {

    @JvmInline
    value class HeaderEntry(
        val subtitleHeader: StringFactory
    ) : SurveyListRow

    /**
     * Holds every value SurveyCardAdapter needs, computed before binding so the adapter only reads
     * fields.
     */
    data class CardEntry(
        val surveyType: SurveyTypeData,
        val profile: IdType?,
        val isProfileNotEmpty: Boolean,
        val date: StringFactory?,
        val tagLabel: String,
        val isUpToDateTag: Boolean,
        val description: String
    ) : SurveyListRow
}
