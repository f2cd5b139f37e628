/*
 * Immutable record of a Wero adhesion that links a wallet, a payment means, a European payment
 * membership and an account by their identifiers. Two of the four ids are private, yet they still
 * take part in equals, hashCode and toString, so instances compare by all four values.
 */
package fr.lantabex.pulsar.transfer.domain.model.wero

class WeroAdhesionEntity(
    val walletId: String,
    private val paymentMeansId: String,
    val europeanPaymentMembershipId: String,
    private val accountId: String
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WeroAdhesionEntity) return false

        if (walletId != other.walletId) return false
        if (paymentMeansId != other.paymentMeansId) return false
        if (europeanPaymentMembershipId != other.europeanPaymentMembershipId) return false
        if (accountId != other.accountId) return false

        return true
    }

    /**
     * Folds the four id hashes with 31, in the same order that equals checks them.
     */
    override fun hashCode(): Int {
        var result = walletId.hashCode()
        result = 31 * result + paymentMeansId.hashCode()
        result = 31 * result + europeanPaymentMembershipId.hashCode()
        result = 31 * result + accountId.hashCode()
        return result
    }

    override fun toString(): String {
        return "WeroAdhesionEntity(walletId=$walletId, paymentMeansId=$paymentMeansId, " +
            "europeanPaymentMembershipId=$europeanPaymentMembershipId, accountId=$accountId)"
    }
}
