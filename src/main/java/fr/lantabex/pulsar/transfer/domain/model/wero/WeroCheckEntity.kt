/*
 * Immutable result of a Wero check: a membership id, a status code, a status label and a wallet
 * id. Equality, hashing and the text form cover all four strings, including the private label, so
 * two results with the same code but different labels are unequal.
 */
package fr.lantabex.pulsar.transfer.domain.model.wero

class WeroCheckEntity(
    val europeanPaymentMembershipId: String,
    val statusCode: String,
    private val statusLabel: String,
    val walletId: String
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WeroCheckEntity) return false

        if (europeanPaymentMembershipId != other.europeanPaymentMembershipId) return false
        if (statusCode != other.statusCode) return false
        if (statusLabel != other.statusLabel) return false
        if (walletId != other.walletId) return false

        return true
    }

    /**
     * Uses the standard fold of the four string hashes with the multiplier 31; none of them can be
     * null, so no null guard is needed.
     */
    override fun hashCode(): Int {
        var result = europeanPaymentMembershipId.hashCode()
        result = 31 * result + statusCode.hashCode()
        result = 31 * result + statusLabel.hashCode()
        result = 31 * result + walletId.hashCode()
        return result
    }

    override fun toString(): String {
        return "WeroCheckEntity(europeanPaymentMembershipId=$europeanPaymentMembershipId, " +
            "statusCode=$statusCode, statusLabel=$statusLabel, walletId=$walletId)"
    }
}
