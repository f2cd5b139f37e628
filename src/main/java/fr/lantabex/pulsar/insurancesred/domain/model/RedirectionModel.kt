package fr.lantabex.pulsar.insurancesred.domain.model

import fr.lantabex.pulsar.insurancesred.domain.model.enumeration.InsuranceElementType

/**
 * Where an insurance link leads.
 */
sealed class RedirectionModel {
    data class RedirectionModelPhone(val phoneNumber: String) : RedirectionModel()
    data class RedirectionModelWebView(val url: String) : RedirectionModel()
    /** The partner portal at [url], opened with the user's access token. */
    data class RedirectionModelPega(val url: String) : RedirectionModel()
    /** Contract management, whose URL the server gives for the contract. */
    data class RedirectionModelDea(val contractId: String, val contractType: String) : RedirectionModel()
    data class RedirectionPensionModel(val contractId: String) : RedirectionModel()
    data class RedirectionInsurancePortalModel(val elementType: InsuranceElementType) : RedirectionModel()
}
