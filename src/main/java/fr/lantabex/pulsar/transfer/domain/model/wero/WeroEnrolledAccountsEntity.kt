/*
 * Wraps a nullable list of account items; equality follows the element-wise equals of the list, so
 * the order of items matters.
 */
package fr.lantabex.pulsar.transfer.domain.model.wero

class WeroEnrolledAccountsEntity(
    val weroEnrolledAccounts: List<WeroEligibleAccountItem>?
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WeroEnrolledAccountsEntity) return false

        if (weroEnrolledAccounts != other.weroEnrolledAccounts) return false

        return true
    }

    override fun hashCode(): Int {
        // A null list hashes to 0; otherwise the list hash combines the hashCode of each item.
        return weroEnrolledAccounts.hashCode()
    }

    override fun toString(): String {
        return "WeroEnrolledAccountsEntity(weroEnrolledAccounts=$weroEnrolledAccounts)"
    }
}
