package fr.lantabex.pulsar.sdk.ui.mvi

import kotlinx.coroutines.CoroutineDispatcher

/**
 * The dispatchers the view models and delegates run their work on.
 */
interface DispatcherProvider {
    fun getMainDispatcher(): CoroutineDispatcher
    fun getIoDispatcher(): CoroutineDispatcher
}
