package fr.lantabex.pulsar.settings.ui.main.adapters

import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.StringFactory

/** A section title of the settings list. */
data class Header(val title: StringFactory) : SettingMenuEntry
