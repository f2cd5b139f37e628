/*
 * Immutable holder of a creditor adhesion flag and an information text, with hand-written
 * equality, hashing and text form over both fields.
 */
package fr.lantabex.pulsar.transfer.domain.model.fulleligibility

class TransferFullEligibilityPtoP(
    val creditorAdhesionIndicator: Boolean,
    private val information: String
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TransferFullEligibilityPtoP) return false

        if (creditorAdhesionIndicator != other.creditorAdhesionIndicator) return false
        if (information != other.information) return false

        return true
    }

    /**
     * Boolean.hashCode gives 1231 for true and 1237 for false, and the text hash is then folded in
     * with 31.
     */
    override fun hashCode(): Int {
        var result = creditorAdhesionIndicator.hashCode()
        result = 31 * result + information.hashCode()
        return result
    }

    override fun toString(): String {
        return "TransferFullEligibilityPtoP(creditorAdhesionIndicator=$creditorAdhesionIndicator," +
            " information=$information)"
    }
}
