/*
 * Lists four info box styles; StyleParameterProvider previews each of them.
 */
package fr.lantabex.pulsar.compose.ui

public enum class InfoBoxStyle {
    PRIMARY, SECONDARY, WARNING, ERROR
}
