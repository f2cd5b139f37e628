/*
 * Contract for fraud-alert adapter items that each expose one CardFraudAlertOperation.
 */
package fr.lantabex.pulsar.cards.ui.fraudalert.adapters

import fr.lantabex.pulsar.cards.ui.model.fraudalert.CardFraudAlertOperation

internal interface CardFraudAlertOperationAdapterData {
    val operation: CardFraudAlertOperation
}
