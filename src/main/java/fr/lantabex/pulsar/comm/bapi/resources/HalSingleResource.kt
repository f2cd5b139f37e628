/*
 * Adds no members to HalResource; its links and status come from there.
 */
package fr.lantabex.pulsar.comm.bapi.resources

open class HalSingleResource : HalResource()
