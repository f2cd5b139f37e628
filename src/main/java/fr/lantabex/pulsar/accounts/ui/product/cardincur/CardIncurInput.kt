/*
 * Carries the arguments for the card incur screen: an incur id, its period and an account core id.
 * @Parcelize generates the Parcelable code from the constructor properties, so it can be passed
 * between Android components. Hand-written equals, hashCode and toString give value semantics over
 * exactly these three fields.
 */
package fr.lantabex.pulsar.accounts.ui.product.cardincur

import android.os.Parcelable
import fr.lantabex.pulsar.cards.domain.model.card.IncurPeriod
import kotlinx.parcelize.Parcelize

@Parcelize
class CardIncurInput(
    val incurId: String,
    val incurPeriod: IncurPeriod,
    val accountCoreId: String
) : Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CardIncurInput) return false

        // The fields are checked in declaration order, and the first mismatch returns false.
        if (incurId != other.incurId) return false
        if (incurPeriod != other.incurPeriod) return false
        if (accountCoreId != other.accountCoreId) return false

        return true
    }

    override fun hashCode(): Int {
        // This uses the same three fields as equals, folded with multiplier 31, which keeps equal
        // inputs hashing alike.
        var result = incurId.hashCode()
        result = 31 * result + incurPeriod.hashCode()
        result = 31 * result + accountCoreId.hashCode()
        return result
    }

    override fun toString(): String {
        return "CardIncurInput(" +
            "incurId=$incurId, " +
            "incurPeriod=$incurPeriod, " +
            "accountCoreId=$accountCoreId" +
            ")"
    }
}
