/*
 * Immutable holder of instant-payment eligibility details: a fee amount, an execution delay and
 * extra information, each nullable. Equality, hashing and the text form are written by hand over
 * all three fields, including the private one. Two instances match only when every field matches.
 */
package fr.lantabex.pulsar.transfer.domain.model.fulleligibility

import fr.lantabex.pulsar.sdk.domain.model.amount.Amount

class TransferFullEligibilityInstantPayment(
    val transferFeeAmount: Amount?,
    val transferExecutionDelay: String?,
    private val additionalInformation: String?
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TransferFullEligibilityInstantPayment) return false

        if (transferFeeAmount != other.transferFeeAmount) return false
        if (transferExecutionDelay != other.transferExecutionDelay) return false
        if (additionalInformation != other.additionalInformation) return false

        return true
    }

    /**
     * Combines the field hashes with the multiplier 31, counting a null field as 0, so the result
     * agrees with equals.
     */
    override fun hashCode(): Int {
        var result = transferFeeAmount?.hashCode() ?: 0
        result = 31 * result + (transferExecutionDelay?.hashCode() ?: 0)
        result = 31 * result + (additionalInformation?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TransferFullEligibilityInstantPayment(transferFeeAmount=$transferFeeAmount," +
            " transferExecutionDelay=$transferExecutionDelay, " +
            "additionalInformation=$additionalInformation)"
    }
}
