/*
 * Identifies which of the two tabs, account or customize, is meant.
 */
package fr.lantabex.pulsar.accounts.ui.synthesis.model

enum class TabType { ACCOUNT, CUSTOMIZE }
