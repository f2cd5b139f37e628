package fr.lantabex.pulsar.directdebit.domain.model

import androidx.annotation.StringRes
import fr.lantabex.pulsar.directdebit.R

/**
 * Reasons a refund may be asked for, by their SEPA reason code.
 */
enum class RefundReasonType(val code: String, @StringRes val titleRes: Int, @StringRes val descriptionRes: Int) {
    MD01_OPERATION("MD01", R.string.direct_debit_contest_reason_md01_title, R.string.direct_debit_contest_reason_md01_description),
    MD06_OPERATION("MD06", R.string.direct_debit_contest_reason_md06_title, R.string.direct_debit_contest_reason_md06_description)
}
