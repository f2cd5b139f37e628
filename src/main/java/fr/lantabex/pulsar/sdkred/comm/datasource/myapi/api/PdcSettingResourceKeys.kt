/*
 * Its single constant is the key PdcSettingApi caches settings under.
 */
package fr.lantabex.pulsar.sdkred.comm.datasource.myapi.api

enum class PdcSettingResourceKeys : DigitalBoxResourceKey {
    SETTINGS
}
