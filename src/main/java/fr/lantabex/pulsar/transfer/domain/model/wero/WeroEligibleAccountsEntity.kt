/*
 * Wraps a nullable list of untyped items and compares two wrappers by the list's element-wise
 * equals, with two null lists counting as equal.
 */
package fr.lantabex.pulsar.transfer.domain.model.wero

class WeroEligibleAccountsEntity(
    val eligibleAccountSynthesisItems: List<*>?
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WeroEligibleAccountsEntity) return false

        if (eligibleAccountSynthesisItems != other.eligibleAccountSynthesisItems) return false

        return true
    }

    override fun hashCode(): Int {
        // Kotlin's hashCode on a nullable receiver returns 0 for null instead of throwing.
        return eligibleAccountSynthesisItems.hashCode()
    }

    override fun toString(): String {
        return "WeroEligibleAccountsEntity(eligibleAccountSynthesisItems=$eligibleAccountSynthesisItems)"
    }
}
