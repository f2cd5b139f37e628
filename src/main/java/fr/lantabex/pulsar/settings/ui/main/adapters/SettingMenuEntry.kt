/*
 * Common type for settings menu rows; because it is sealed, its implementations must sit in this
 * module and package.
 */
package fr.lantabex.pulsar.settings.ui.main.adapters

sealed interface SettingMenuEntry
