package fr.lantabex.pulsar.sdk.ui

import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.StringFactory

/**
 * The buttons of a message (see `showMessage`): a primary action with its label, an optional
 * secondary one, and whether back may dismiss the message. Shape taken from the positional
 * callers: `({..}, label, {..}, label, isCancelable)`.
 */
class ActionOptions(
    val primaryAction: () -> Unit,
    val primaryLabel: StringFactory? = null,
    val secondaryAction: (() -> Unit)? = null,
    val secondaryLabel: StringFactory? = null,
    val isCancelable: Boolean = true,
)
