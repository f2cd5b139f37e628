package fr.lantabex.pulsar.sdk.domain.model.login

/** What the user's subscription allows: its type code and the individual enterprise double subscription flags. */
data class UserCapacitiesInfo(
    val subscriptionTypeCode: String?,
    val isIndividualEnterpriseInDoubleSubscription: Boolean,
    val isIndividualEnterpriseInDoubleSubscriptionPart: Boolean
)
