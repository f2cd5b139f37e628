/*
 * Supplies the payee-creation step of TransferPayeeCreationBaseUseCase by delegating it to the
 * repository handed to the base class.
 */
package fr.lantabex.pulsar.transfer.domain.usecase

import fr.lantabex.pulsar.transfer.domain.model.Payee
import fr.lantabex.pulsar.transfer.domain.repository.TransferRepository
import fr.lantabex.pulsar.transfer.domain.usecase.common.TransferPayeeCreationBaseUseCase

class PayeeCreationUseCase(
    transferRepository: TransferRepository,
) : TransferPayeeCreationBaseUseCase(transferRepository = transferRepository) {

    /**
     * Because this is a single-expression override, its return value is whatever the repository's
     * createPayee returns.
     */
    override fun createPayee(payee: Payee) = transferRepository.createPayee(payee)
}
