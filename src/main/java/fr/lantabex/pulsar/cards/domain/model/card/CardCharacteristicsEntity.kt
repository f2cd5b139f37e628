/*
 * Immutable card description in which every field has a default, so an instance can be built with
 * no arguments.
 */
package fr.lantabex.pulsar.cards.domain.model.card

import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.StringFactory
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.emptyStringFactory

internal data class CardCharacteristicsEntity(
    val maskedPan: String = "",
    val productLabel: StringFactory = emptyStringFactory(),
    val merchantName: String = "",
    val cardVisual: String = "",
    val productCode: String = "",
    val debitType: CardDebitType = CardDebitType.IMMEDIATE,
    val cardUsageType: CardUsageType = CardUsageType.PRIVATE
)
