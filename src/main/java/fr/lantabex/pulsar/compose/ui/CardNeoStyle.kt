/*
 * Three card style values, usable only inside this module because the enum is internal.
 */
package fr.lantabex.pulsar.compose.ui

internal enum class CardNeoStyle {
    Solid,
    Dash,
    Discrete
}
