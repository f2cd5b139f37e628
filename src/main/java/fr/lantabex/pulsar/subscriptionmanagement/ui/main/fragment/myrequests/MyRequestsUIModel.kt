package fr.lantabex.pulsar.subscriptionmanagement.ui.main.fragment.myrequests

import androidx.annotation.AttrRes
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.StringFactory
import fr.lantabex.pulsar.subscriptionmanagement.domain.myrequests.model.purchasefolder.enums.DetailTypeEnum
import fr.lantabex.pulsar.subscriptionmanagement.domain.myrequests.model.purchasefolder.enums.DistributionProductFamilyEnum

/** One request as its tile shows it. */
data class MyRequestsUIModel(
    val initials: String,
    val productFamily: DistributionProductFamilyEnum,
    val productTitle: StringFactory,
    val productSubtitle: StringFactory,
    val productStatus: StringFactory,
    val amount: StringFactory,
    val action: StringFactory,
    @AttrRes val drawableStartAction: Int,
    val chatTitle: StringFactory,
    val folderId: String,
    val detailType: DetailTypeEnum,
)
