/*
 * Builds the PreferredAccount delegate for Koin as a PreferredAccountDelegate wrapped around an
 * AccountSelectionUseCase taken from the current scope, so callers depend on the interface rather
 * than the concrete class.
 */
package fr.lantabex.pulsar.coach.configuration

import fr.lantabex.pulsar.coach.domain.usecase.AccountSelectionUseCase
import fr.lantabex.pulsar.coach.ui.common.delegate.PreferredAccount
import fr.lantabex.pulsar.coach.ui.common.delegate.PreferredAccountDelegate
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DelegateDefinition : (Scope, ParametersHolder) -> PreferredAccount {
    override fun invoke(scope: Scope, parameters: ParametersHolder): PreferredAccount {
        // The use case is looked up on every invoke, and Koin's get throws if no
        // AccountSelectionUseCase definition is reachable from this scope.
        val accountSelectionUseCase = scope.get<AccountSelectionUseCase>()
        return PreferredAccountDelegate(accountSelectionUseCase)
    }
}
