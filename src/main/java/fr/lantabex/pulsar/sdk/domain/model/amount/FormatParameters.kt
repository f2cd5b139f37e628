package fr.lantabex.pulsar.sdk.domain.model.amount

import fr.lantabex.pulsar.sdk.utils.extension.kotlin.isWhole
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * Configuration class to transform a amount to a [String] value.
 *
 * @param sign define the way the sign is displayed.
 * @param currencyFormat define the currency symbol format.
 * @param centsFormat define the way the amount should appears after the coma.
 * @param groupingSeparator define the thousand separator of the amount value.
 * @param decimalSeparator define the coma separator of the amount value.
 */
data class FormatParameters(
        val sign: Sign = Sign.NEGATIVE_ONLY,
        val currencyFormat: CurrencyFormat = CurrencyFormat.DEFAULT,
        val centsFormat: CentsFormat = CentsFormat.DEFAULT,
        val groupingSeparator: GroupingSeparator = GroupingSeparator.SPACE,
        val decimalSeparator: DecimalSeparator = DecimalSeparator.COMA
) {
    private val maximumFractionDigits
        get() = when (centsFormat) {
            CentsFormat.NONE -> 0
            CentsFormat.DEFAULT -> 2
            CentsFormat.EXTRA_PRECISION -> 6
            // At most two digits, but the pattern and the minimum both drop the fraction for whole
            // amounts.
            CentsFormat.NO_DECIMAL -> 2
        }

    private fun getMinimumFractionDigits(amount: Double) =
            when (centsFormat) {
                CentsFormat.NONE -> 0
                // Whole amounts get no cents: 12.0 gives "12 €", while 12.5 gives "12,50 €".
                CentsFormat.NO_DECIMAL -> if (amount.isWhole()) 0 else 2
                // EXTRA_PRECISION still pads only to two digits: 1.5 gives "1,50", while 1.123456
                // keeps all six.
                CentsFormat.DEFAULT, CentsFormat.EXTRA_PRECISION -> 2
            }


    private fun getPattern(amount: Double): String = buildString {
        // Grouping comes from the pattern; the separator character comes from the symbols set in
        // getFormat.
        append("###,###")

        when (centsFormat) {
            CentsFormat.DEFAULT -> append(".##")
            CentsFormat.EXTRA_PRECISION -> append(".######")
            CentsFormat.NO_DECIMAL -> if (!amount.isWhole()) append(".##")
            CentsFormat.NONE -> { /* no decimal */
            }
        }

        when (currencyFormat) {
            CurrencyFormat.DEFAULT -> append(" ¤")
            CurrencyFormat.INTERNATIONAL -> append(" ¤¤")
            CurrencyFormat.NONE -> { /* no currency symbol */
            }
        }
    }

    fun getFormat(amount: Double): DecimalFormat {
        // French symbols give ',' as the decimal separator and EUR as the currency.
        val symbols = DecimalFormatSymbols(Locale.FRANCE).apply {
            if (this@FormatParameters.decimalSeparator == DecimalSeparator.DOT) {
                decimalSeparator = '.'
            }
        }

        // The digit limits set here override those implied by the pattern.
        val format = DecimalFormat(getPattern(amount), symbols).apply {
            maximumFractionDigits = this@FormatParameters.maximumFractionDigits
            minimumFractionDigits = getMinimumFractionDigits(amount)
        }

        when (sign) {
            // Zero stays unsigned: 0 gives "0,00 €", while 5 gives "+5,00 €".
            Sign.NEGATIVE_POSITIVE -> if (amount != 0.0) format.positivePrefix = "+"
            // With a blank negative prefix, -5 shows as "5,00 €".
            Sign.NONE -> format.negativePrefix = ""
            // Positive amounts also get '-', so 5 and -5 both show as "-5,00 €"; zero stays
            // unsigned.
            Sign.FORCE_NEGATIVE -> if (amount != 0.0) format.positivePrefix = "-"
            Sign.NEGATIVE_ONLY -> {}
        }

        // This runs after the decimal separator is chosen, so the copied symbols keep the DOT
        // choice.
        when (groupingSeparator) {
            // decimalFormatSymbols returns a copy, so it has to be set back on the format
            GroupingSeparator.SPACE -> format.decimalFormatSymbols =
                    format.decimalFormatSymbols.apply { groupingSeparator = '\u202f' }
            GroupingSeparator.NONE -> format.isGroupingUsed = false
        }

        return format
    }
}
