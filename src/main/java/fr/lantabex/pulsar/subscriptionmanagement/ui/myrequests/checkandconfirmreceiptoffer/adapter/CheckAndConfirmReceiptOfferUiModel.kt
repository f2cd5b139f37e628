/*
 * Offer row data: the document identifier sent on click, and the label shown.
 */
package fr.lantabex.pulsar.subscriptionmanagement.ui.myrequests.checkandconfirmreceiptoffer.adapter

data class CheckAndConfirmReceiptOfferUiModel(
    val documentId: String,
    val label: String
)
