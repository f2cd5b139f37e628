/*
 * Row data for ListItemTitleWithValueAdapter: a required title and value, plus an optional
 * explanation.
 */
package fr.lantabex.pulsar.ui.adapters

import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.StringFactory

interface ListItemTitleWithValueAdapterData {
    val title: StringFactory
    val value: StringFactory
    val explanation: StringFactory?
}
