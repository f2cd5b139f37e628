/*
 * Takes a session manager, a SecurPass repository and a scheduler provider as private
 * dependencies, and the class has no body.
 */
package fr.lantabex.pulsar.sdk.authentication.datasource

import fr.lantabex.pulsar.sdk.authentication.securpass.SecurPassRepository
import fr.lantabex.pulsar.sdk.utils.scheduler.SchedulerProvider

internal class SessionPrefetch(
    private val sessionManager: SessionManager,
    private val securPassRepository: SecurPassRepository,
    private val scheduler: SchedulerProvider
)
