/*
 * Declares the transfer menu's entries as models. History, PayeeList and TransferLimits are plain
 * rows with a title and no description, AdditionalServicesTitle is a section heading, and Wero and
 * TransferWise are icon cards that are always enabled. Each one extends TransferMenuEntryModel and
 * implements the data interface of the adapter that can bind it: TransferMenuEntryData for rows,
 * TransferTitleSeparatorData for headings and TransferMenuPlusEntryData for cards.
 */
package fr.lantabex.pulsar.transfer.ui.main.adapters

import fr.lantabex.pulsar.R
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.StringFactory
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.stringFactoryOf

/** The transfer menu's entries: history, payees, limits, then the additional services. */
class History : TransferMenuEntryModel(), TransferMenuEntryData {
    override val title: Int = R.string.transfer_menu_history
    override val description: Int? = null
}

class PayeeList : TransferMenuEntryModel(), TransferMenuEntryData {
    override val title: Int = R.string.transfer_menu_payees
    override val description: Int? = null
}

class TransferLimits : TransferMenuEntryModel(), TransferMenuEntryData {
    override val title: Int = R.string.transfer_menu_limits
    override val description: Int? = null
}

class AdditionalServicesTitle : TransferMenuEntryModel(), TransferTitleSeparatorData {
    override val title: Int = R.string.transfer_menu_additional_services
}

/** Wero payments; asking for money is offered when [isAskForMoneyEnabled]. */
class Wero(
    val isAddContactWithEmailEnabled: Boolean,
    val isAskForMoneyEnabled: Boolean,
) : TransferMenuEntryModel(), TransferMenuPlusEntryData {
    override val title: Int = R.string.transfer_menu_wero
    /**
     * The description is fixed when the entry is built. With isAskForMoneyEnabled true it names
     * both sending and asking; otherwise it names sending only.
     */
    override val description: StringFactory = stringFactoryOf(
        if (isAskForMoneyEnabled) R.string.transfer_menu_wero_send_and_ask else R.string.transfer_menu_wero_send
    )
    override val icon: Int = R.drawable.transfer_menu_entry_icon
    override val isEnabled: Boolean = true
}

class TransferWise : TransferMenuEntryModel(), TransferMenuPlusEntryData {
    override val title: Int = R.string.transfer_menu_transfer_wise
    /**
     * Unlike Wero, this card has a null description, which its adapter hands to setTextOrGone.
     */
    override val description: StringFactory? = null
    override val icon: Int = R.drawable.transfer_menu_entry_icon
    override val isEnabled: Boolean = true
}
