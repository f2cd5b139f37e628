package fr.lantabex.pulsar.accounts.ui.product.account.download.create

import fr.lantabex.pulsar.accounts.ui.product.account.download.create.adapter.CreateDownloadRow
import fr.lantabex.pulsar.sdk.ui.mvi.State

internal sealed interface CreateDownloadState : State {

    data object Loading : CreateDownloadState

    /**
     * isDateRangeValid is stored apart from rows, so whoever builds a Result must keep the two
     * consistent.
     */
    data class Result(
        val rows: List<CreateDownloadRow>,
        val isDateRangeValid: Boolean
    ) : CreateDownloadState
}
