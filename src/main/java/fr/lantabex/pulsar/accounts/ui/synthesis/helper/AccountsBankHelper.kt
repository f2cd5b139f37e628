package fr.lantabex.pulsar.accounts.ui.synthesis.helper

import fr.lantabex.pulsar.accountssdk.domain.model.Account
import fr.lantabex.pulsar.accountssdk.domain.model.Bank
import fr.lantabex.pulsar.accountssdk.ui.synthesis.model.BankUIModel
import fr.lantabex.pulsar.sdk.configuration.PulsarConfiguration
import fr.lantabex.pulsar.sdk.domain.model.BankInfo
import fr.lantabex.pulsar.sdk.ui.amount.ColoredAmount
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.StringFactory
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.toStringFactory

/** The accounts by the bank they are held in, null for the user's own bank. */
fun List<Account>.accountsByBank(): Map<Bank?, List<Account>> = groupBy { it.bank }

/** The user's own bank, which the accounts without another bank are held in. */
@Suppress("UnusedReceiverParameter")
fun List<Account>.bankInfo(configuration: PulsarConfiguration): BankInfo = configuration.bankInfo

/** The bank an account is shown with: only when the accounts are held in more than one bank. */
fun toBankUIModel(metaInfo: Account, accounts: Map<Bank?, List<Account>>): BankUIModel? =
    metaInfo.bank?.takeIf { accounts.size > 1 }?.let { BankUIModel(it.name.toStringFactory(), it.code) }

/** The account's label, followed by its bank's name when it is held in another bank than the user's. */
fun bankLabel(metaInfo: Account, bankInfo: BankInfo): StringFactory =
    metaInfo.bank?.takeIf { it.code != bankInfo.bankCode }
        ?.let { "${metaInfo.label} - ${it.name}".toStringFactory() }
        ?: metaInfo.label.toStringFactory()

/** The account's balance, coloured by its sign; null when the synthesis gives none. */
fun coloredBalance(account: Account): ColoredAmount? = account.balance?.let { ColoredAmount(it) }
