package fr.lantabex.pulsar.sdk.domain.model.amount

import fr.lantabex.pulsar.comm.bapi.model.AmountBapi
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.StringFactory
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.toStringFactory
import java.util.Currency

/**
 * An amount of money in [currency] (ISO 4217 code).
 */
data class Amount(
    val amount: Double = 0.0,
    val currency: String = DEFAULT_CURRENCY,
) {
    val abs: Amount
        get() = copy(amount = kotlin.math.abs(amount))

    operator fun plus(other: Amount): Amount = copy(amount = amount + other.amount)

    /**
     * The amount as text, e.g. "1 234,50 €" with the default parameters.
     */
    fun formatted(params: FormatParameters = FormatParameters()): String =
        params.getFormat(amount).apply {
            if (this@Amount.currency != DEFAULT_CURRENCY) currency = Currency.getInstance(this@Amount.currency)
        }.format(amount)

    fun toFormattedStringFactory(params: FormatParameters = FormatParameters()): StringFactory =
        formatted(params).toStringFactory()

    companion object {
        const val DEFAULT_CURRENCY = "EUR"

        /** The amount of a BAPI DTO, null when the DTO or its value is missing. */
        fun fromDtoOrNull(dto: AmountBapi?): Amount? =
            dto?.value?.let { Amount(it, dto.currencyCode ?: DEFAULT_CURRENCY) }
    }
}

fun Amount?.isNullOrZero(): Boolean = this == null || amount == 0.0
