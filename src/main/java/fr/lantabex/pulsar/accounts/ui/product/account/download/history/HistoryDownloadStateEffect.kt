/*
 * One-off download outcomes: either failure, or success carrying the file that the fragment opens
 * externally.
 */
package fr.lantabex.pulsar.accounts.ui.product.account.download.history

import fr.lantabex.pulsar.sdk.ui.mvi.Effect
import java.io.File

sealed interface HistoryDownloadStateEffect : Effect {
    data object DownloadFailed : HistoryDownloadStateEffect

    @JvmInline
    value class DownloadSucceeded(val file: File) : HistoryDownloadStateEffect
}
