/*
 * Carries the creditor type and Wero contact details of a transfer; every field is nullable, so
 * any of them may be absent.
 */
package fr.lantabex.pulsar.transfer.domain.model.wero

import fr.lantabex.pulsar.transfer.domain.usecase.WeroTransferCreditorType

data class WeroTransferInformationEntity(
    val weroTransferCreditorType: WeroTransferCreditorType?,
    val weroEmailAddress: String?,
    val weroPhoneNumber: String?,
    val weroName: String?,
    val unhashedContact: String?,
)
