/*
 * Constructs a BalanceViewModel whose five constructor arguments all come from Koin lookups in the
 * supplied scope, with nothing read from the parameters.
 */
package fr.lantabex.pulsar.coach.configuration

import fr.lantabex.pulsar.coach.ui.balance.BalanceViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

private class BalanceViewModelDefinition private constructor() : (Scope, ParametersHolder) -> BalanceViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): BalanceViewModel {
        return BalanceViewModel(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get()
        )
    }
    companion object {
        /**
         * The single factory instance is created on first access and reused afterwards.
         */
        val instance: BalanceViewModelDefinition by lazy {
            BalanceViewModelDefinition()
        }
    }
}
