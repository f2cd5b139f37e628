/*
 * A one-off effect carrying the current request filter and the analytics page-load and click keys
 * to report.
 */
package fr.lantabex.pulsar.transfer.ui.wero.moneyrequesthistory.search

import fr.lantabex.pulsar.sdk.ui.mvi.Effect
import fr.lantabex.pulsar.transfer.domain.model.wero.WeroMoneyRequestFilter

data class OnFilterClick(
    val moneyRequestFilter: WeroMoneyRequestFilter,
    val pageLoad: String,
    val clickEvent: String
) : Effect
