/*
 * Lists the cache key that stores digital box eligibility results.
 */
package fr.lantabex.pulsar.sdkred.comm.datasource.myapi.api

public enum class DigitalBoxKeys : DigitalBoxResourceKey {
    ELIGIBILITY
}
