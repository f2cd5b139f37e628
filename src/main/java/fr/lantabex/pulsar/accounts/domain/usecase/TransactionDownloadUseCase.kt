/*
 * Keeps an in-memory selected account and a selection-done flag for the transaction download.
 * getSelectedAccount returns the cached account or, when none is held, loads the account list,
 * caches the first account with download info and returns it. selectAccount and setSelectedAccount
 * replace the cached account, and clearSelection resets both values.
 */
package fr.lantabex.pulsar.accounts.domain.usecase

import fr.lantabex.pulsar.accounts.domain.usecase.synthesis.SynthesisHelper
import fr.lantabex.pulsar.accountssdk.domain.model.Account
import kotlinx.coroutines.rx3.await

/**
 * Use case holding the account selected for the transaction download.
 *
 * @property synthesisHelper the Pulsar service to interact with SYNTHESE.
 */
class TransactionDownloadUseCase(
    private val synthesisHelper: SynthesisHelper
) {
    private var selectedAccount: Account? = null

    suspend fun getSelectedAccount(): Account {
        return selectedAccount ?: run {
            // If no loaded account has download info, first throws NoSuchElementException, so
            // nothing is cached and await rethrows to the caller.
            synthesisHelper.getAccounts(false)
                .map { accounts ->
                    // Defaults to the first account having download info
                    accounts.first { account -> account.downloadInfo != null }
                }
                .doOnSuccess { account -> selectedAccount = account }
                .await()
        }
    }

    private var accountSelectionDone = false

    fun getAccountSelectionDone(): Boolean = accountSelectionDone

    fun clearSelection() {
        accountSelectionDone = false
        selectedAccount = null
    }

    suspend fun selectAccount(id: String) {
        // The account is stored only when getAccountById succeeds; on an error, await rethrows and
        // the previous selection stays in place.
        synthesisHelper.getAccountById(id)
            .doOnSuccess { account ->
                setSelectedAccount(account)
            }
            .await()
    }

    fun setSelectedAccount(account: Account) {
        selectedAccount = account
    }

    fun setAccountSelectionDone(selectionDone: Boolean) {
        accountSelectionDone = selectionDone
    }
}
