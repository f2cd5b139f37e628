/*
 * Describes a search entry by its hint text; it is not filterable unless an implementation
 * overrides isFilterable.
 */
package fr.lantabex.pulsar.transfer.ui.wero.sendmoney.contacts.adapters

import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.StringFactory

interface SearchItemData {

    val hint: StringFactory
    val isFilterable: Boolean
        get() = false
}
