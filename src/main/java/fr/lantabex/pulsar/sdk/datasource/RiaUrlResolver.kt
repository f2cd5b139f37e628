/*
 * Interface that declares no members for implementers to provide.
 */
package fr.lantabex.pulsar.sdk.datasource

interface RiaUrlResolver {
}
