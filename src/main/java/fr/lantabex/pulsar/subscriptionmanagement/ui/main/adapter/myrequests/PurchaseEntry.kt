package fr.lantabex.pulsar.subscriptionmanagement.ui.main.adapter.myrequests

import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.StringFactory
import fr.lantabex.pulsar.subscriptionmanagement.ui.main.fragment.myrequests.MyRequestsUIModel

/** A row of the requests list. */
sealed interface PurchaseEntry {
    data class ProductFamilyTitle(val title: StringFactory) : PurchaseEntry
    data class MyRequest(val model: MyRequestsUIModel) : PurchaseEntry
    /** The last row, that leads to the requests not listed. */
    class BroomWagon : PurchaseEntry
    data object MultiRiskHomeAdNative : PurchaseEntry
}
