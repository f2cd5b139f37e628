/*
 * Builds the account choice for sharing a QR code. checkAccounts emits a one-shot effect saying
 * whether the use case holds exactly one debtor account. loadEnrolledAccounts awaits the enrolment
 * and debtor load, builds a heading row plus one row per enrolled account, then either selects the
 * sole debtor account or tracks the page view and emits the list. The selection is written onto
 * the shared use case, not into view state.
 */
package fr.lantabex.pulsar.transfer.ui.wero.qrcode.selectaccount

import fr.lantabex.pulsar.sdk.ui.mvi.BaseViewModel
import fr.lantabex.pulsar.sdk.ui.mvi.DispatcherProvider
import fr.lantabex.pulsar.sdk.utils.analytics.TagManager
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.stringFactoryOf
import fr.lantabex.pulsar.transfer.R
import fr.lantabex.pulsar.transfer.domain.model.wero.WeroEnrolledAccountEntity
import fr.lantabex.pulsar.transfer.domain.usecase.WeroUseCase
import fr.lantabex.pulsar.transfer.ui.wero.qrcode.selectaccount.adapter.WeroSelectAccountQRCodeRow

import kotlinx.coroutines.rx3.await

class WeroSelectAccountQRCodeViewModel (
    dispatcherProvider: DispatcherProvider,
    private val weroUseCase: WeroUseCase,
    private val tagManager: TagManager
) : BaseViewModel<WeroSelectAccountQRCodeState, WeroSelectAccountQRCodeEffect>(dispatcherProvider,
    WeroSelectAccountQRCodeState.Loading) {

    fun checkAccounts() {
        execute {
            if (weroUseCase.debtorAccounts.size == 1) {
                sendEffect(WeroSelectAccountQRCodeEffect.CannotSelectAnotherAccount)
            } else {
                sendEffect(WeroSelectAccountQRCodeEffect.CanSelectAnotherAccount)
            }
        }
    }

    fun loadEnrolledAccounts() {
        execute {
            val contents = mutableListOf<WeroSelectAccountQRCodeRow>(
                WeroSelectAccountQRCodeRow.LabelText(stringFactoryOf(R.string.Z8))
            )

            // Suspends until the Rx source emits, then splits its result into enrolment data and
            // debtor accounts.
            val (enrolledAccounts, accounts) = weroUseCase.loadEnrolmentAndDebtors().await()
            enrolledAccounts.weroEnrolledAccounts?.forEach { currentAccount ->
                val wantedAccount = accounts.find { account -> account.paymentSourceId == currentAccount.accountId }
                contents.add(WeroSelectAccountQRCodeRow.Accounts(WeroEnrolledAccountEntity(currentAccount, wantedAccount)))
            }

            // This check reads the use case's debtorAccounts list, not the rows built above; an
            // empty list gives null and falls through to showing the list.
            val accountStat = weroUseCase.debtorAccounts.firstOrNull()

            // A single enrolled account leaves nothing to choose: select it directly
            if (weroUseCase.debtorAccounts.size == 1 && accountStat != null) {
                selectAccount(accountStat.accountNumber)
                sendEffect(WeroSelectAccountQRCodeEffect.OnlyOneEnrolledAccount)
            } else {
                tagManager.trackEvent("virements_application_Pageload_virements_wero_selectioncomptepartageqrcode")
                emitState(WeroSelectAccountQRCodeState.Content(contents))
            }
        }
    }

    fun selectAccount(accountNumber: String) {
        // No match stores null, clearing any earlier selection.
        weroUseCase.selectedEnrolledAccount = weroUseCase.debtorAccounts.find { it.accountNumber == accountNumber }
    }
}
