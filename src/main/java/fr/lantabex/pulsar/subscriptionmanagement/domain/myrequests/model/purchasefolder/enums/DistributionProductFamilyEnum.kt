package fr.lantabex.pulsar.subscriptionmanagement.domain.myrequests.model.purchasefolder.enums

/** The product family a request belongs to. */
enum class DistributionProductFamilyEnum {
    ACCOUNTS_AND_CARDS,
}
