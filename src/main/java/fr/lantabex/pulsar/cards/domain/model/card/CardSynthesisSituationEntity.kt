/*
 * Card situation summary whose title comes as text or an optional string resource, defaulting to
 * UNKNOWN with neither set.
 */
package fr.lantabex.pulsar.cards.domain.model.card

import androidx.annotation.StringRes
import fr.lantabex.pulsar.sdk.domain.model.card.CardSituationCode

internal data class CardSynthesisSituationEntity(
    val situationCode: CardSituationCode = CardSituationCode.UNKNOWN,
    val situationTitle: String = "",
    @StringRes val situationTitleRes: Int? = null
)
