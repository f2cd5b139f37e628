package fr.lantabex.pulsar.accounts.ui.product.history.adapter

import fr.lantabex.pulsar.accounts.ui.model.TransactionLightUIModel

/** A transaction row's model; its details open on a tap only when [isDetailEnabled]. */
interface TransactionLightAdapterModel {
    val transaction: TransactionLightUIModel
    val isDetailEnabled: Boolean
}
