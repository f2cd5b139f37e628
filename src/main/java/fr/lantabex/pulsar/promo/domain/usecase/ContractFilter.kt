package fr.lantabex.pulsar.promo.domain.usecase

/**
 * Filtre pour les promos contrat.
 */
data class ContractFilter (
    val id: String,
    val balanceAmount: Double,
    val authorizedOverdraftAmount: Double?,
    val isFundable: Boolean,
    val availableRevolvingCreditAmount: Double
)
