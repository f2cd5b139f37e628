package fr.lantabex.pulsar.sdk.ui.mvi

/**
 * The error state every MVI screen knows: the screens hand it to `handleGenericError`.
 * Built from the failure, or from a message when there is no exception to carry.
 */
class GenericError(val error: Throwable) : State {
    constructor(message: String) : this(IllegalStateException(message))
}
