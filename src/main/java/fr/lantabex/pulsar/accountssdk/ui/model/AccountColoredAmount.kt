package fr.lantabex.pulsar.accountssdk.ui.model

import androidx.annotation.AttrRes
import fr.lantabex.pulsar.sdk.domain.model.amount.Amount
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.StringFactory

/**
 * An account amount's text with the theme colour attribute it is shown in: [highlightColor] for a
 * credit, [primaryColor] for a debit, [secondaryColor] for zero.
 */
data class AccountColoredAmount(
    val formattedAmount: StringFactory,
    @AttrRes val colorResId: Int,
) {
    constructor(
        amount: Amount,
        @AttrRes primaryColor: Int,
        @AttrRes highlightColor: Int,
        @AttrRes secondaryColor: Int,
    ) : this(
        amount.toFormattedStringFactory(),
        when {
            amount.amount > 0.0 -> highlightColor
            amount.amount < 0.0 -> primaryColor
            else -> secondaryColor
        }
    )
}
