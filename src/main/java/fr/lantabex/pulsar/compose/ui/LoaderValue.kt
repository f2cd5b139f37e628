/*
 * Enumerates five loader states: loading, hide, success, error and gone.
 */
package fr.lantabex.pulsar.compose.ui

public enum class LoaderValue {
    LOADING, HIDE, SUCCESS, ERROR, GONE
}
