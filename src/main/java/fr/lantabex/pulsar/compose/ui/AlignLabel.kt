/*
 * Two values, LEFT and RIGHT, select the side a label aligns to.
 */
package fr.lantabex.pulsar.compose.ui

/**
 * Label alignment.
 */
enum class AlignLabel {

    LEFT,

    RIGHT
}
