/*
 * Asset directory from which TealiumTagProvider loads and merges its JSON tag files.
 */
package fr.lantabex.pulsar.sdk.utils.analytics.tealium

internal const val ANALYTICS_TEALIUM_DIRECTORY_PATH = "analytics/tealium"
