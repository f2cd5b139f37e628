package fr.lantabex.pulsar.directdebit.domain.model

/**
 * Whether a received direct debit can be contested, from the server's refund possibility code.
 */
enum class RefundEligibilityType(val code: String) {
    REFUNDABLE("REFUNDABLE"),
    REFUNDABLE_WITH_CONDITION("REFUNDABLE_WITH_CONDITION"),
    NOT_REFUNDABLE("NOT_REFUNDABLE");

    companion object {
        /** An unknown or missing code is not refundable. */
        fun fromCode(code: String?): RefundEligibilityType = entries.firstOrNull { it.code == code } ?: NOT_REFUNDABLE
    }
}
