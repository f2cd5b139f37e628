package fr.lantabex.pulsar.ui.recyclerview.genericadapter

/**
 * [Expander] is something that can be expanded
 */
interface Expander {
    /**
     * A read-only state; nothing in this interface changes it.
     */
    val isExpanded: Boolean
}
