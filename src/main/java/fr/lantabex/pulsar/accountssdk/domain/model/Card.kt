package fr.lantabex.pulsar.accountssdk.domain.model

import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.StringFactory

/** One of the user's cards, as its synthesis gives it: what a transaction's details show of it. */
data class Card(
    val id: String,
    override val label: StringFactory,
    override val ownerName: String?,
    override val pan: String?,
    override val cardVisual: CardVisual,
) : CardDetails
