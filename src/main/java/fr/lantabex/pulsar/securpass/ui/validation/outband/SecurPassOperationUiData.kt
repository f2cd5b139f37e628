package fr.lantabex.pulsar.securpass.ui.validation.outband

import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.StringFactory

/**
 * What the result screen of an out-of-band operation shows.
 */
data class SecurPassOperationUiData(
    val title: StringFactory,
    val message: StringFactory,
)
