package fr.lantabex.pulsar.transfer.ui.wero.sendmoney.contacts.adapters

import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.StringFactory

interface SearchItemData {

    val label: StringFactory
    /**
     * Items cannot be selected unless an implementation overrides this.
     */
    val isSelectable: Boolean
        get() = false
}
