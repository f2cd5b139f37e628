/*
 * Holds the request statuses and optional date bounds for filtering Wero money requests,
 * parcelable through @Parcelize.
 */
package fr.lantabex.pulsar.transfer.domain.model.wero

import android.os.Parcelable
import java.time.LocalDate
import kotlinx.parcelize.Parcelize

@Parcelize
data class WeroMoneyRequestFilter(
    val statuses: List<RequestStatus> = emptyList(),
    val afterDate: LocalDate? = null,
    val beforeDate: LocalDate? = null
) : Parcelable
