package fr.lantabex.pulsar.accounts.ui.synthesis.model

/**
 * A row of the accounts synthesis list.
 */
sealed interface AccountSynthesisRow {

    /** The entry that adds accounts held at other banks (aggregation). */
    data object AggregationEntry : AccountSynthesisRow

    /** The news and tips section. */
    data object TipSection : AccountSynthesisRow
}
