/*
 * Builds the list of accounts the user can pick for a transaction download and records which one
 * was picked. getAccounts awaits the accounts from SynthesisHelper, drops hidden and closed ones,
 * turns each into an AccountSelection with bank, label, IBAN and balance display data, and emits
 * them as Content. The checked flag comes from the account currently held by
 * TransactionDownloadUseCase. downloadTransactions writes a new choice into that same use case, so
 * a later getAccounts call shows that account as checked.
 */
package fr.lantabex.pulsar.accounts.ui.product.account.download.selection

import fr.lantabex.pulsar.accounts.domain.usecase.TransactionDownloadUseCase
import fr.lantabex.pulsar.accounts.domain.usecase.synthesis.SynthesisHelper
import fr.lantabex.pulsar.accounts.ui.synthesis.helper.accountsByBank
import fr.lantabex.pulsar.accounts.ui.synthesis.helper.bankInfo
import fr.lantabex.pulsar.accounts.ui.synthesis.helper.bankLabel
import fr.lantabex.pulsar.accounts.ui.synthesis.helper.coloredBalance
import fr.lantabex.pulsar.accounts.ui.synthesis.helper.toBankUIModel
import fr.lantabex.pulsar.accountssdk.domain.model.Account
import fr.lantabex.pulsar.sdk.configuration.PulsarConfiguration
import fr.lantabex.pulsar.sdk.ui.mvi.BaseViewModel
import fr.lantabex.pulsar.sdk.ui.mvi.Effect
import fr.lantabex.pulsar.sdk.ui.mvi.DispatcherProvider
import fr.lantabex.pulsar.sdk.ui.mvi.Empty
import fr.lantabex.pulsar.sdk.ui.mvi.State
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.orEmpty
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.toStringFactory
import kotlinx.coroutines.rx3.await

class SelectionDownloadViewModel(
    dispatcherProvider: DispatcherProvider,
    private val configuration: PulsarConfiguration,
    private val synthesisHelper: SynthesisHelper,
    private val transactionDownloadUseCase: TransactionDownloadUseCase,
) : BaseViewModel<State, Effect>(
    dispatcherProvider = dispatcherProvider,
    initialState = Empty
) {

    /**
     * The state stays at the initial Empty until this emits Content.
     */
    fun getAccounts() = execute {

        // Hidden and closed accounts cannot be selected for download
        val list = synthesisHelper.getAccounts(false)
            .await()
            .filter { !it.isHidden && !it.isClosed }

        // An account is checked when its id equals the id of the use case's selected account.
        // accountsByBank and bankInfo are computed from the filtered list, so hidden and closed
        // accounts never count toward the bank grouping or label. Both are recomputed for every
        // account in the list.
        val accountsSection = list.map { account: Account ->
            AccountSelection(
                account = account,
                isChecked = account.id == transactionDownloadUseCase.getSelectedAccount()
                    .id,
                bank = toBankUIModel(
                    metaInfo = account,
                    accounts = list.accountsByBank(),
                ),
                owner = account.iban?.toStringFactory().orEmpty(),
                label = bankLabel(
                    metaInfo = account,
                    bankInfo = list.bankInfo(configuration)
                ),
                balance = coloredBalance(account),
            )
        }

        emitState(Content(accountsSection))
    }

    /**
     * This only stores the choice in the use case and starts no download here.
     */
    fun downloadTransactions(account: Account) {
        transactionDownloadUseCase.setSelectedAccount(account)
    }
}
