/*
 * An empty singleton object that has no members.
 */
package fr.lantabex.pulsar.accountssdk.domain.model

object PersonOrganisationType
