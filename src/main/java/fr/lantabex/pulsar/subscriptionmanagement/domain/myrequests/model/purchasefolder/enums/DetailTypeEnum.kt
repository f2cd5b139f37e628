package fr.lantabex.pulsar.subscriptionmanagement.domain.myrequests.model.purchasefolder.enums

/** The kind of detail screen a request opens. */
enum class DetailTypeEnum {
    PERSONAL_LOAN_PURCHASE,
}
