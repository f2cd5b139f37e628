/*
 * Interface that declares no members, so implementing it requires nothing.
 */
package fr.lantabex.pulsar.sdk.configuration.habilitations

interface HabilitationsManager {

}
