package fr.lantabex.pulsar.accountssdk.domain.model

/** Sub-families of loan accounts that open their own details. */
enum class AccountSubFamilyType {
    CREDIT_CONSOMMATION,
    CREDIT_SPECIFIQUE_PRO
}
