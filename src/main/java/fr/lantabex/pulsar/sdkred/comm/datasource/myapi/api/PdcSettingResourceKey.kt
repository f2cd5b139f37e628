/*
 * Marker interface that adds nothing to CachedResourceKey.
 */
package fr.lantabex.pulsar.sdkred.comm.datasource.myapi.api

import fr.lantabex.pulsar.comm.cache.CachedResourceKey

interface PdcSettingResourceKey : CachedResourceKey
