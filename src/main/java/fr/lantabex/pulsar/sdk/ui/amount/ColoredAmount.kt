package fr.lantabex.pulsar.sdk.ui.amount

import androidx.annotation.AttrRes
import fr.lantabex.pulsar.sdk.domain.model.amount.Amount
import fr.lantabex.pulsar.sdk.domain.model.amount.FormatParameters
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.StringFactory
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.toStringFactory

/**
 * A text of an amount with the theme colour attribute it is shown in.
 */
data class ColoredAmount(
    val text: StringFactory,
    @AttrRes val color: Int = android.R.attr.textColorPrimary,
) {
    /**
     * The formatted [amount], coloured by its sign.
     */
    constructor(
        amount: Amount,
        @AttrRes positiveColor: Int = android.R.attr.textColorPrimary,
        @AttrRes negativeColor: Int = android.R.attr.textColorPrimary,
        @AttrRes zeroColor: Int = positiveColor,
    ) : this(
        amount.formatted(FormatParameters()).toStringFactory(),
        when {
            amount.amount > 0.0 -> positiveColor
            amount.amount < 0.0 -> negativeColor
            else -> zeroColor
        }
    )
}
