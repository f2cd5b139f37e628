package fr.lantabex.pulsar.sdkred.comm.datasource.myapi.api

import fr.lantabex.pulsar.comm.cache.CachedResourceKey

/**
 * A interface implemented by [Enum] classes defining resource keys for api [DigitalBoxApi].
 */
public sealed interface DigitalBoxResourceKey : CachedResourceKey
