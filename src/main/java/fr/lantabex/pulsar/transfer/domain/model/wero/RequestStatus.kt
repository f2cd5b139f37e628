package fr.lantabex.pulsar.transfer.domain.model.wero

import androidx.annotation.StringRes
import fr.lantabex.pulsar.transfer.R
import fr.lantabex.pulsar.ui.widget.Tag

/** A money request's status as shown: its label and its tag's style. */
enum class RequestStatus(@StringRes val label: Int, val style: Tag.Style) {
    PENDING(R.string.wero_request_status_pending, Tag.Style.WARNING),
    APPROVED(R.string.wero_request_status_approved, Tag.Style.SUCCESS),
    NOT_APPROVED(R.string.wero_request_status_not_approved, Tag.Style.ERROR),
    REFUSED(R.string.wero_request_status_refused, Tag.Style.ERROR),
    CANCELED(R.string.wero_request_status_canceled, Tag.Style.NORMAL),
    EXPIRED(R.string.wero_request_status_expired, Tag.Style.NORMAL);

    companion object {
        /**
         * The status of a request from the request's own status and its payment's: an accepted
         * request is approved once its payment completed, not approved otherwise; null when the
         * request's status is unknown.
         */
        fun fromStatuses(status: String, paymentStatus: String): RequestStatus? = when (status.uppercase()) {
            "PENDING" -> PENDING
            "ACCEPTED" -> if (paymentStatus.equals("COMPLETED", ignoreCase = true)) APPROVED else NOT_APPROVED
            "REJECTED" -> REFUSED
            "CANCELLED" -> CANCELED
            "EXPIRED" -> EXPIRED
            else -> null
        }
    }
}
