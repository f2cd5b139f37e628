/*
 * Groups three blocking-related flags with a list of auto-manufacture reasons in one immutable
 * value.
 */
package fr.lantabex.pulsar.cards.domain.model.blocking

import fr.lantabex.pulsar.cards.domain.model.card.AutoManufactureReasonEntity

internal data class BlockingSettingEntity(
    val isOnlineOrder: Boolean,
    val isOnlineBlockingAvailable: Boolean,
    val isCardDeliveredToAgency: Boolean,
    val autoManufactureReasons: List<AutoManufactureReasonEntity>
)
