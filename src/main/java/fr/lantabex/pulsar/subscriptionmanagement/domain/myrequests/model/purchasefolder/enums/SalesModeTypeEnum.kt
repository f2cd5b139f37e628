package fr.lantabex.pulsar.subscriptionmanagement.domain.myrequests.model.purchasefolder.enums

/** How a request was made; an unknown mode has no name to show. */
enum class SalesModeTypeEnum(private val label: String) {
    UNKNOWN(""),
    ;

    fun displayName(): String = label
}
