package fr.lantabex.pulsar.accounts.ui.synthesis.model

import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.StringFactory

/**
 * A tab of the accounts synthesis screen, shown under its [title].
 */
data class SynthesisTab(val title: StringFactory)
