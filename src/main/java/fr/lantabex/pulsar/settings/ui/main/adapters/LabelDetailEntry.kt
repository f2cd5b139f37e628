/*
 * Menu row data with a title, a subtitle and an action type, whose availability can change after
 * creation.
 */
package fr.lantabex.pulsar.settings.ui.main.adapters

import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.StringFactory

data class LabelDetailEntry(
    var available: Boolean,
    val title: StringFactory,
    val subtitle: StringFactory,
    val type: ActionType,
) : SettingMenuEntry
