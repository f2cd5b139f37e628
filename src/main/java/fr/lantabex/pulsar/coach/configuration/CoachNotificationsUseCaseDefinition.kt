/*
 * Factory that Koin invokes to create CoachNotificationsUseCase, resolving two constructor
 * dependencies from the current scope.
 */
package fr.lantabex.pulsar.coach.configuration

import fr.lantabex.pulsar.coach.domain.usecase.notifications.CoachNotificationsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

private class CoachNotificationsUseCaseDefinition private constructor() : (Scope, ParametersHolder) -> CoachNotificationsUseCase {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CoachNotificationsUseCase {
        return CoachNotificationsUseCase(
            scope.get(),
            scope.get()
        )
    }
    companion object {
        /**
         * The private constructor plus this lazy property confine the class to one instance, which
         * holds no state of its own.
         */
        val instance: CoachNotificationsUseCaseDefinition by lazy {
            CoachNotificationsUseCaseDefinition()
        }
    }
}
