/*
 * Holds every row the fragment renders, so each new state replaces the whole list.
 */
package fr.lantabex.pulsar.accounts.ui.product.account.download.history

import fr.lantabex.pulsar.accounts.ui.product.account.download.history.adapter.HistoryDownloadRow
import fr.lantabex.pulsar.sdk.ui.mvi.State

@JvmInline
value class HistoryDownloadState(val rows: List<HistoryDownloadRow>) : State
