/*
 * Builds an AccountSelectionUseCase for Koin from two dependencies resolved in the given scope,
 * ignoring any call parameters.
 */
package fr.lantabex.pulsar.coach.configuration

import fr.lantabex.pulsar.coach.domain.usecase.AccountSelectionUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

private class AccountSelectionUseCaseDefinition private constructor() : (Scope, ParametersHolder) -> AccountSelectionUseCase {
    override fun invoke(scope: Scope, parameters: ParametersHolder): AccountSelectionUseCase {
        return AccountSelectionUseCase(
            scope.get(),
            scope.get()
        )
    }
    companion object {
        /**
         * The delegate is lazy with the default synchronized mode, so every caller shares one
         * stateless factory created on first access.
         */
        val instance: AccountSelectionUseCaseDefinition by lazy {
            AccountSelectionUseCaseDefinition()
        }
    }
}
