package fr.lantabex.pulsar.securpass.ui.validation.outband.translation.uidata

import fr.lantabex.pulsar.securpass.ui.validation.outband.SecurPassOperationUiData

/**
 * The texts of an authentication validated out of band, one per way it can end.
 */
data class IcgAuthenticationTransaction(
    val validationSuccess: SecurPassOperationUiData,
    val transactionDenied: SecurPassOperationUiData,
    val expired: SecurPassOperationUiData,
)
