/*
 * Immutable account entry for Wero eligibility: an id, a label, a banking client label and a
 * Double balance. Equality and hashing cover all four fields, and the balance is compared
 * numerically rather than with ==.
 */
package fr.lantabex.pulsar.transfer.domain.model.wero

class WeroEligibleAccountItem(
    val accountId: String,
    val accountLabel: String,
    val bankingClientLabel: String,
    val balance: Double
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WeroEligibleAccountItem) return false

        if (accountId != other.accountId) return false
        if (accountLabel != other.accountLabel) return false
        if (bankingClientLabel != other.bankingClientLabel) return false
        // Double.compareTo treats NaN as equal to NaN and 0.0 as different from -0.0, which
        // matches Double.hashCode, so equal items hash alike.
        if (balance.compareTo(other.balance) != 0) return false

        return true
    }

    override fun hashCode(): Int {
        var result = accountId.hashCode()
        result = 31 * result + accountLabel.hashCode()
        result = 31 * result + bankingClientLabel.hashCode()
        result = 31 * result + balance.hashCode()
        return result
    }

    override fun toString(): String {
        return "WeroEligibleAccountItem(accountId=$accountId, accountLabel=$accountLabel, " +
            "bankingClientLabel=$bankingClientLabel, balance=$balance)"
    }
}
