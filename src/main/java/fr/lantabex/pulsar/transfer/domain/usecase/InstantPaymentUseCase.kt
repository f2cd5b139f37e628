/*
 * Forwards the instant-payment settings load and the debtor-settings update straight to
 * TransferRepository, adding no logic, so each method returns whatever the repository call
 * returns.
 */
package fr.lantabex.pulsar.transfer.domain.usecase

import fr.lantabex.pulsar.transfer.domain.model.TransferDebtorSettings
import fr.lantabex.pulsar.transfer.domain.repository.TransferRepository

class InstantPaymentUseCase(
    private val transferRepository: TransferRepository,
) {
    fun loadInstantPaymentSettings() = transferRepository.getInstantPaymentSettings()

    fun updateDebtorSettings(debtor: TransferDebtorSettings) = transferRepository.updateDebtorSettings(debtor = debtor)
}
