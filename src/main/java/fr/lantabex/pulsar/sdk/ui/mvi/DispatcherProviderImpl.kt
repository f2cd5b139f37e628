package fr.lantabex.pulsar.sdk.ui.mvi

import kotlinx.coroutines.CoroutineDispatcher

// Wraps a single dispatcher so it serves every dispatcher of the provider
fun CoroutineDispatcher.asProvider(): DispatcherProvider = object : DispatcherProvider {
    // Both accessors return the receiver, so main and IO work share one dispatcher.
    override fun getMainDispatcher() = this@asProvider
    override fun getIoDispatcher() = this@asProvider
}
