/*
 * Defines the closed set of rows the transaction details list can show: a card summary, an info
 * line and a section title. Each one is bound by its own adapter in this package.
 */
package fr.lantabex.pulsar.cards.ui.outstandingamounts.adapters

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.StringFactory
import kotlin.jvm.JvmInline

internal sealed interface TransactionDetailsModel {

    data class TransactionDetailsCard(
        val cardVisualUrl: String,
        val owner: String,
        val type: StringFactory,
        val pan: String
    ) : TransactionDetailsModel

    /**
     * Only title is required. With the defaults the row has no subtitle, no icon, a non-bold title
     * and InfoType.None.
     */
    data class TransactionDetailsInfo(
        @StringRes val title: Int,
        val subtitle: String? = null,
        @DrawableRes val icon: Int? = null,
        val boldTitle: Boolean = false,
        val infoType: InfoType = InfoType.None
    ) : TransactionDetailsModel

    /**
     * Wraps a single string resource id as a value class.
     */
    @JvmInline
    value class TransactionDetailsTitle(@StringRes val title: Int) : TransactionDetailsModel

    enum class InfoType {
        Date,
        Share,
        None
    }
}
