/*
 * Creates CoachTransactionsCarouselUseCase for Koin by resolving its three constructor arguments
 * from the scope, while the ParametersHolder argument is accepted only to match the function type.
 */
package fr.lantabex.pulsar.coach.configuration

import fr.lantabex.pulsar.coach.domain.usecase.carousel.CoachTransactionsCarouselUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

private class CoachTransactionsCarouselUseCaseDefinition private constructor() : (Scope, ParametersHolder) -> CoachTransactionsCarouselUseCase {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CoachTransactionsCarouselUseCase {
        return CoachTransactionsCarouselUseCase(
            scope.get(),
            scope.get(),
            scope.get()
        )
    }
    companion object {
        /**
         * Initialized once, under the default synchronized lazy lock.
         */
        val instance: CoachTransactionsCarouselUseCaseDefinition by lazy {
            CoachTransactionsCarouselUseCaseDefinition()
        }
    }
}
