package fr.lantabex.pulsar.promo.ui.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A promotion shown to the user: [id] keys its display and click counts, [tagName] names it in
 * the analytics tags.
 */
sealed interface Promo : Parcelable {
    val id: Int
    val tagName: String

    /**
     * A promotion about one of the user's contracts; [action] opens it. When [isOverloadEnabled],
     * the contract's balance is added to the action's deep link.
     */
    @Parcelize
    data class Contract(
        override val id: Int,
        override val tagName: String,
        val action: DeepLinkAction?,
        val isOverloadEnabled: Boolean,
    ) : Promo
}
