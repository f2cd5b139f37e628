package fr.lantabex.pulsar.securpass.domain.repository

import fr.lantabex.pulsar.sdk.authentication.securpass.SecurPassRepository
import fr.lantabex.pulsar.sdk.ui.securpass.SecurPassOutbandCache

/**
 * Provides methods for clearing the state of SecurPass.
 * This includes resetting the SDK repository, state repository,
 * and cache.
 *
 * @property stateRepository The repository that manages
 * the application state of SecurPass.
 * @property securPassRepository The SDK repository that handles
 * SecurPass data operations.
 * @property outbandCache The cache responsible for storing
 * out-of-band data for SecurPass.
 */
class SecurPassCleanStateHelper(
    private val stateRepository: SecurPassStateRepository,
    private val securPassRepository: SecurPassRepository,
    private val outbandCache: SecurPassOutbandCache
) {

    /**
     * Clears the state of the SecurPass components.
     * This method resets the SDK repository,
     * clears the state repository, and clears the out-of-band cache.
     */
    fun clearState() {
        // The SDK reset runs first, then local state, then the cache. If an earlier step throws,
        // the later ones do not run.
        securPassRepository.reset()
        stateRepository.clear()
        outbandCache.clear()
    }
}
