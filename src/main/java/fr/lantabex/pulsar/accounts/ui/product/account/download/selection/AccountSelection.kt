/*
 * One row of the download-account picker: the account handed back on click, whether its radio
 * shows checked, a label, and optional bank, owner and balance for display.
 */
package fr.lantabex.pulsar.accounts.ui.product.account.download.selection

import fr.lantabex.pulsar.accountssdk.domain.model.Account
import fr.lantabex.pulsar.accountssdk.ui.synthesis.model.BankUIModel
import fr.lantabex.pulsar.sdk.ui.amount.ColoredAmount
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.StringFactory

internal data class AccountSelection(
    val account: Account,
    val isChecked: Boolean,
    val bank: BankUIModel?,
    val label: StringFactory,
    val owner: StringFactory?,
    val balance: ColoredAmount?,
)
