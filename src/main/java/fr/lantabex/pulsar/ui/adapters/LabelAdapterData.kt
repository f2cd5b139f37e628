/*
 * Label row model with a title, an icon that defaults to none, and enabled unless overridden.
 */
package fr.lantabex.pulsar.ui.adapters

import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.StringFactory

interface LabelAdapterData {
    val title: StringFactory
    val iconData: IconData? get() = null
    val isEnabled: Boolean get() = true
}
