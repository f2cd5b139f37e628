/*
 * One-shot outcomes of a download: the produced File on success, or an Int message on failure.
 */
package fr.lantabex.pulsar.accounts.ui.product.account.download.create

import fr.lantabex.pulsar.sdk.ui.mvi.Effect
import java.io.File

sealed interface CreateDownloadEffect : Effect {

    @JvmInline
    value class OnDownloadSucceeded(val file: File) : CreateDownloadEffect

    @JvmInline
    value class OnDownloadFailed(val message: Int) : CreateDownloadEffect
}
