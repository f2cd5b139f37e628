package fr.lantabex.pulsar.settings.ui.main.adapters

import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.StringFactory

/** A settings row with a title, a detail and a switch; `checked` follows the switch. */
data class SwitchDetailEntry(
    var available: Boolean,
    val title: StringFactory,
    val subtitle: StringFactory,
    var checked: Boolean,
) : SettingMenuEntry
