package fr.lantabex.pulsar.subscriptionmanagement.domain.offers.model.categories

/** A family of offers (accounts, borrowing, saving, ...) with the name of its picto. */
data class OffersCategoryEntity(
    val id: String,
    val familyName: String,
    val cadencings: List<String>,
    val sectors: List<String>,
    val picto: String,
)
