/*
 * Holds synthesis screen state: account filter, search toggle, menu settings and a possibly null
 * request status.
 */
package fr.lantabex.pulsar.accounts.ui.synthesis

import fr.lantabex.pulsar.accounts.domain.usecase.synthesis.RequestStatus

internal data class Content(
    val filterStatus: AccountFilterStatus,
    val isSearchEnabled: Boolean,
    val requestStatus: RequestStatus?,
    val menu: SynthesisMenu
)
