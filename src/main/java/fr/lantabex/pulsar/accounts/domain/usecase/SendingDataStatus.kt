/*
 * Tracks the state of sending data: idle, in progress, success or error.
 */
package fr.lantabex.pulsar.accounts.domain.usecase

enum class SendingDataStatus {
    IDLE, IN_PROGRESS, SUCCESS, ERROR
}
