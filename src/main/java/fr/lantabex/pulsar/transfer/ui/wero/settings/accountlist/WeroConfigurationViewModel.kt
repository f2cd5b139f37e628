/*
 * loadAccounts emits Loading, waits for the use case's Rx load, and maps the use case's debtor
 * accounts to rows. It then emits Content and sends the description effect after it.
 * onAccountInfoClicked only sends an effect.
 */
package fr.lantabex.pulsar.transfer.ui.wero.settings.accountlist

import fr.lantabex.pulsar.sdk.ui.mvi.BaseViewModel
import fr.lantabex.pulsar.sdk.ui.mvi.DispatcherProvider
import fr.lantabex.pulsar.transfer.R
import fr.lantabex.pulsar.transfer.domain.usecase.WeroUseCase
import fr.lantabex.pulsar.transfer.ui.wero.enrolment.accountselection.adapter.WeroAccountSelectionRow
import kotlinx.coroutines.rx3.await

/**
 * Wero settings: the enrolled accounts, and the deactivation's description, which tells whether
 * one account or several stop receiving.
 */
class WeroConfigurationViewModel(
    dispatcherProvider: DispatcherProvider,
    private val weroUseCase: WeroUseCase,
) : BaseViewModel<WeroConfigurationState, WeroConfigurationEffect>(
    dispatcherProvider = dispatcherProvider,
    initialState = WeroConfigurationState.Loading
) {

    fun loadAccounts() {
        execute {
            emitState(WeroConfigurationState.Loading)
            // await suspends until the Rx source completes. If the source fails, the lines after
            // it do not run, so neither Content nor the description effect is sent.
            weroUseCase.loadEnrolmentAndDebtors().await()
            // The accounts are read from the use case's property after the load, not from the
            // load's own result.
            val accounts = weroUseCase.debtorAccounts.map(WeroAccountSelectionRow::Account)
            emitState(WeroConfigurationState.Content(accounts))
            // Two or more accounts choose the plural description; one account, or none, chooses
            // the singular.
            sendEffect(
                WeroConfigurationEffect.OnDisableDescriptionUpdate(
                    if (accounts.size > 1) R.string.wero_configuration_disable_description_accounts
                    else R.string.wero_configuration_disable_description
                )
            )
        }
    }

    fun onAccountInfoClicked() = sendEffect(WeroConfigurationEffect.DisplayAccountInfo)
}
