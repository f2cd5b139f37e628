package fr.lantabex.pulsar.sdk.domain.model

/**
 * The bank the app serves and the kind of clientele it serves.
 */
data class BankInfo(
    val bankCode: String = "",
    val serviceType: ServiceType = ServiceType.PRIVATE,
)
