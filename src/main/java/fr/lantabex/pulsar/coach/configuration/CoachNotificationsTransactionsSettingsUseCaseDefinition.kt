/*
 * Gives Koin a definition function for CoachNotificationsTransactionsSettingsUseCase, a use case
 * constructed without dependencies.
 */
package fr.lantabex.pulsar.coach.configuration

import fr.lantabex.pulsar.coach.domain.usecase.notifications.CoachNotificationsTransactionsSettingsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Définition du Use Case
 */
internal object CoachNotificationsTransactionsSettingsUseCaseDefinition :
    Function2<Scope, ParametersHolder, CoachNotificationsTransactionsSettingsUseCase> {
    /**
     * Every call returns a fresh instance from the no-argument constructor, so this definition
     * never fails on a missing registration.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): CoachNotificationsTransactionsSettingsUseCase {
        return CoachNotificationsTransactionsSettingsUseCase()
    }
}
