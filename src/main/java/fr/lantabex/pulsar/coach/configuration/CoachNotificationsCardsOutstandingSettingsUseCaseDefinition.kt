/*
 * Gives Koin a definition function for CoachNotificationsCardsOutstandingSettingsUseCase, which
 * the outstanding-settings presenter depends on.
 */
package fr.lantabex.pulsar.coach.configuration

import fr.lantabex.pulsar.coach.domain.usecase.notifications.CoachNotificationsCardsOutstandingSettingsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Définition du Use Case
 */
internal object CoachNotificationsCardsOutstandingSettingsUseCaseDefinition :
    Function2<Scope, ParametersHolder, CoachNotificationsCardsOutstandingSettingsUseCase> {
    /**
     * A new use case is returned on every call from its no-argument constructor, with nothing
     * resolved from the scope.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): CoachNotificationsCardsOutstandingSettingsUseCase {
        return CoachNotificationsCardsOutstandingSettingsUseCase()
    }
}
