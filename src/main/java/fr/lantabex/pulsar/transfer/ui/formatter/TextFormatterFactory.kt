/*
 * Exposes single shared instances of the IBAN and account-number formatters, built on first
 * access.
 */
package fr.lantabex.pulsar.transfer.ui.formatter

import fr.lantabex.pulsar.transfer.ui.formatter.iban.IbanFormatter

object TextFormatterFactory {

    val ibanFormatter: IbanFormatter = IbanFormatter()

    val accountNumberFormatter: AccountNumberFormatter = AccountNumberFormatter()
}
