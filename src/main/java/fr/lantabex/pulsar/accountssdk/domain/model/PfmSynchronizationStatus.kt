/*
 * Synchronization states: ineligible, not synchronized, in progress and synchronized.
 */
package fr.lantabex.pulsar.accountssdk.domain.model

enum class PfmSynchronizationStatus {
    INELIGIBLE,

    NOT_SYNCHRONIZED,

    IN_PROGRESS,

    SYNCHRONIZED
}
