/*
 * Builds CoachSubscriptionsUseCase for Koin from two repositories resolved out of the calling
 * scope.
 */
package fr.lantabex.pulsar.coach.configuration

import fr.lantabex.pulsar.coach.domain.usecase.CoachSubscriptionsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Définition du Use Case
 */
internal object CoachSubscriptionsUseCaseDefinition :
    Function2<Scope, ParametersHolder, CoachSubscriptionsUseCase> {

    /**
     * The merchant repository is produced by MerchantMenigaRepositoryDefinition in this package.
     * The transaction repository must be registered elsewhere for this call to succeed.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): CoachSubscriptionsUseCase {
        return CoachSubscriptionsUseCase(
            merchantMenigaRepository = scope.get(),
            transactionRepository = scope.get()
        )
    }
}
