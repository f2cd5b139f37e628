package fr.lantabex.pulsar.insurancesred.domain.model.enumeration

/**
 * Kind of insurance element a portal link comes from.
 */
enum class InsuranceElementType {
    HEALTH,
    OTHER,
}

/** Only health elements open the health portal. */
fun InsuranceElementType.shouldOpenPortal(): Boolean = this == InsuranceElementType.HEALTH
