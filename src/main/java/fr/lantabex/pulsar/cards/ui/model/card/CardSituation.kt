/*
 * Describes a card's situation for display as a code, a string-factory label and a tag style. With
 * no arguments it gives an UNKNOWN code, an empty label and the NORMAL style.
 */
package fr.lantabex.pulsar.cards.ui.model.card

import fr.lantabex.pulsar.sdk.domain.model.card.CardSituationCode
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.StringFactory
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.emptyStringFactory
import fr.lantabex.pulsar.ui.widget.Tag

data class CardSituation(
    val situationCode: CardSituationCode = CardSituationCode.UNKNOWN,
    val situationLabel: StringFactory = emptyStringFactory(),
    val tagStyle: Tag.Style = Tag.Style.NORMAL,
)
