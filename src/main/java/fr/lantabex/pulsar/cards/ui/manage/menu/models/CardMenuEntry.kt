package fr.lantabex.pulsar.cards.ui.manage.menu.models

import android.app.Activity
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import fr.lantabex.pulsar.cards.ui.model.card.BlockedCardInfo
import fr.lantabex.pulsar.cards.ui.model.card.CardMenuItemActionLabel
import fr.lantabex.pulsar.cards.ui.model.card.CardMenuItemActionPicto
import fr.lantabex.pulsar.cards.ui.model.card.CardMenuItemActionSwitch
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.StringFactory

/** The rows of a card's management menu. */
sealed interface CardMenuEntry {
    /** A section title, with an optional explanation shown on a tap. */
    data class SectionHeader(@StringRes val title: Int, @StringRes val tooltipContent: Int? = null) : CardMenuEntry

    /** An action row; disabled while its action loads. */
    data class ListItemLabel(val id: CardMenuItemActionLabel, val isLoading: Boolean = false) : CardMenuEntry

    /** An action row with an icon at its top right that opens its detail. */
    data class ListItemLabelTertiary(val id: CardMenuItemActionLabel, @DrawableRes val topRightIconResId: Int) : CardMenuEntry

    /** An action row with a picto. */
    data class ListItemLabelPicto(val id: CardMenuItemActionLabel, val picto: CardMenuItemActionPicto) : CardMenuEntry

    /** An action row with a detail text and a picto. */
    data class ListItemLabelDetailPicto(
        val id: CardMenuItemActionLabel,
        val detail: StringFactory,
        val picto: CardMenuItemActionPicto,
    ) : CardMenuEntry

    /** The switch of online payments; disabled while it loads, shown in error when it could not be read. */
    data class RemotePayment(val isLoading: Boolean, val shouldBeErrored: Boolean, val checked: Boolean = false) : CardMenuEntry

    /** An option switched on or off. */
    data class ListItemSwitch(val id: CardMenuItemActionSwitch, val checked: Boolean, val enabled: Boolean) : CardMenuEntry

    /** Another card attached to this one, opened on a tap. */
    data class AttachedCard(val card: Card) : CardMenuEntry {
        data class Card(val cardId: String, val contractId: String, val title: StringFactory, val holderName: String)
    }

    /** A deferred-debit card's outstanding amounts, formatted, with their debit dates. */
    data class OutstandingAmounts(
        val currentOutstandingAmount: String?,
        val currentOutstandingDate: String?,
        val nextOutstandingAmount: String?,
        val nextOutstandingDate: String?,
        val isDetailsEnabled: Boolean,
    ) : CardMenuEntry

    /** Where the card's delivery stands. */
    data class ShippingInfo(val info: fr.lantabex.pulsar.cards.ui.model.card.ShippingInfo) : CardMenuEntry

    /** Why the card is blocked, with the way out offered. */
    data class BlockedInfo(val info: BlockedCardInfo) : CardMenuEntry

    /** What the card can't do. */
    data class LimitedInfo(val message: StringFactory) : CardMenuEntry

    /** A section of the digital cards (digital, extended or companion card). */
    data class DigitalSection(val type: CardMenuDigitalSectionType) : CardMenuEntry

    /** Whom to contact about the card. */
    data class ContactInfo(val message: StringFactory) : CardMenuEntry

    /** The account the card debits; a tap runs its action. */
    data class AccountInfo(val account: Account) : CardMenuEntry {
        data class Account(val label: String, val number: String, val action: (Activity) -> Unit)
    }
}
