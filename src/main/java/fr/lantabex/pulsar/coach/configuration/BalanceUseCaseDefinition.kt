/*
 * Creates a BalanceUseCase for Koin, filling both constructor arguments from the scope and leaving
 * the parameters holder unused.
 */
package fr.lantabex.pulsar.coach.configuration

import fr.lantabex.pulsar.coach.domain.usecase.BalanceUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

private class BalanceUseCaseDefinition private constructor() : (Scope, ParametersHolder) -> BalanceUseCase {
    override fun invoke(scope: Scope, parameters: ParametersHolder): BalanceUseCase {
        // Each scope.get() takes its type from the matching constructor parameter, so reordering
        // or retyping that constructor changes what is looked up.
        return BalanceUseCase(
            scope.get(),
            scope.get()
        )
    }
    companion object {
        val instance: BalanceUseCaseDefinition by lazy {
            BalanceUseCaseDefinition()
        }
    }
}
