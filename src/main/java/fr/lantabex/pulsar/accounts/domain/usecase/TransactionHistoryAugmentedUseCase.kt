/*
 * Builds a paginated transactions history for account, card, global card payment and global card
 * remittance inputs, and leaves paging to fetchAugmentedPagesUpTo. For each page, the input's
 * subtype chooses which repository call runs. Account and remittance inputs first resolve an
 * aggregated flag through the functional-preferences use case. Each page request reads the filter
 * from the shared TransactionFilterUseCase when that request runs, so a filter set elsewhere
 * applies to pages fetched afterwards.
 */
package fr.lantabex.pulsar.accounts.domain.usecase

import fr.lantabex.pulsar.accounts.domain.repository.SynthesisBapiRepository
import fr.lantabex.pulsar.accounts.domain.repository.TransactionRepository
import fr.lantabex.pulsar.accounts.domain.repository.helper.model.TransactionFilter
import fr.lantabex.pulsar.accounts.ui.product.history.augmented.TransactionsHistoryInput
import fr.lantabex.pulsar.sdk.utils.pagination.fetchAugmentedPagesUpTo

/**
 * Use case fetching the augmented transactions history.
 *
 * @property transactionRepository the repository providing the transactions.
 * @property synthesisRepository the Pulsar service to interact with SYNTHESE.
 * @property transactionFilterUseCase the use case holding the current transaction filter.
 * @property userFunctionalPreferencesUseCase the use case handling the user functional preferences.
 */
class TransactionHistoryAugmentedUseCase(
    private val transactionRepository: TransactionRepository,
    private val synthesisRepository: SynthesisBapiRepository,
    private val transactionFilterUseCase: TransactionFilterUseCase,
    private val userFunctionalPreferencesUseCase: UserFunctionalPreferencesUseCase
) {
    /**
     * Looks up the account by its PFM id and passes its isAggregated value to the preference
     * resolver. The result is therefore the flag that resolveAggregatedPreference emits, not the
     * account itself.
     */
    private fun fetchAccountByPfmId(accountPfmId: String) = synthesisRepository
        .getAccountByPfmId(accountPfmId)
        .flatMap { account -> getFunctionalPreferences(account.isAggregated) }

    /**
     * Both the Account branch and fetchAccountByPfmId go through this method, so the repository
     * receives the resolved preference rather than the raw isAggregated value.
     */
    private fun getFunctionalPreferences(isAggregated: Boolean) =
        userFunctionalPreferencesUseCase.resolveAggregatedPreference(isAggregated)

    /**
     * The lambda receives the page number to load and returns the source for that page. upToPage
     * is passed through unchanged, so fetchAugmentedPagesUpTo decides how many pages are requested
     * and how they are combined. Card and GlobalCardPayment inputs skip the preference lookup and
     * call the repository directly.
     */
    fun getAugmentedTransactionsHistory(
        input: TransactionsHistoryInput,
        upToPage: Int
    ) = fetchAugmentedPagesUpTo(
        upToPage = upToPage
    ) { pageToFetch ->
        when (input) {
            is TransactionsHistoryInput.Account -> getFunctionalPreferences(input.isAggregated).flatMap { isAggregated ->
                transactionRepository.getAccountTransactions(
                    ebiCoreId = input.ebiCoreId,
                    isAggregated = isAggregated,
                    filter = getTransactionFilter(),
                    page = pageToFetch
                )
            }
            is TransactionsHistoryInput.Card -> transactionRepository.getCardTransactions(
                cardId = input.cardId,
                filter = getTransactionFilter(),
                page = pageToFetch
            )
            is TransactionsHistoryInput.GlobalCardPayment -> transactionRepository.getGlobalCardPaymentTransactions(
                cardCoreId = input.cardCoreId,
                cardNumber = input.cardNumber,
                originalEbiCoreId = input.originalEbiCoreId,
                filter = getTransactionFilter(),
                page = pageToFetch
            )
            is TransactionsHistoryInput.GlobalCardRemittance -> fetchAccountByPfmId(input.accountPfmId).flatMap { isAggregated ->
                transactionRepository.getGlobalCardRemittanceTransactions(
                    cardCoreId = input.accountPfmId,
                    cardExternalIb = input.cardExternalIb,
                    isAggregated = isAggregated,
                    filter = getTransactionFilter(),
                    page = pageToFetch
                )
            }
        }
    }

    /**
     * Returns the current transaction filter applied to the user history.
     *
     * @return the current [TransactionFilter].
     */
    fun getTransactionFilter(): TransactionFilter = transactionFilterUseCase.getFilter()
}
