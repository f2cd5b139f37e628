/*
 * A cache key that identifies income debiting data by account and status type. Two keys are equal
 * only when both strings match, so each pair maps to one entry.
 */
package fr.lantabex.pulsar.comm.bapi.services.debiting

class IncomeDebitingByAccountKey(private val accountId: String,
                                 private val incomeDebitingStatusType: String) :
        IncomeDebitingKey {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IncomeDebitingByAccountKey) return false

        if (accountId != other.accountId) return false
        if (incomeDebitingStatusType != other.incomeDebitingStatusType) return false

        return true
    }

    /**
     * The result matches equals. For example, hashes 5 and 7 give 31*5+7=162. Int arithmetic wraps
     * on overflow.
     */
    override fun hashCode(): Int {
        var result = accountId.hashCode()
        result = 31 * result + incomeDebitingStatusType.hashCode()
        return result
    }

    override fun toString(): String {
        return "IncomeDebitingByAccountKey(accountId=$accountId, incomeDebitingStatusType=$incomeDebitingStatusType)"
    }
}
