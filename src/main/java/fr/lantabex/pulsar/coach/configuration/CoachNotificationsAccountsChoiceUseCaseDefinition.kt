/*
 * Koin factory function for CoachNotificationsAccountsChoiceUseCase that pulls its three
 * dependencies from the scope and disregards call parameters.
 */
package fr.lantabex.pulsar.coach.configuration

import fr.lantabex.pulsar.coach.domain.usecase.notifications.CoachNotificationsAccountsChoiceUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

private class CoachNotificationsAccountsChoiceUseCaseDefinition private constructor() : (Scope, ParametersHolder) -> CoachNotificationsAccountsChoiceUseCase {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CoachNotificationsAccountsChoiceUseCase {
        // Each invoke constructs a fresh use case, and a type missing from the scope makes that
        // lookup, and so the whole call, fail.
        return CoachNotificationsAccountsChoiceUseCase(
            scope.get(),
            scope.get(),
            scope.get()
        )
    }
    companion object {
        val instance: CoachNotificationsAccountsChoiceUseCaseDefinition by lazy {
            CoachNotificationsAccountsChoiceUseCaseDefinition()
        }
    }
}
