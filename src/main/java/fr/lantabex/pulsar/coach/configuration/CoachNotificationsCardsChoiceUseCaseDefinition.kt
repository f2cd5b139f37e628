/*
 * Gives Koin a way to build CoachNotificationsCardsChoiceUseCase from two scope-resolved
 * dependencies, without consulting the parameters holder.
 */
package fr.lantabex.pulsar.coach.configuration

import fr.lantabex.pulsar.coach.domain.usecase.notifications.CoachNotificationsCardsChoiceUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

private class CoachNotificationsCardsChoiceUseCaseDefinition private constructor() : (Scope, ParametersHolder) -> CoachNotificationsCardsChoiceUseCase {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CoachNotificationsCardsChoiceUseCase {
        // The number of get() calls must match the constructor, and each one takes its type from
        // its position, so the two lookups may resolve different types.
        return CoachNotificationsCardsChoiceUseCase(
            scope.get(),
            scope.get()
        )
    }
    companion object {
        val instance: CoachNotificationsCardsChoiceUseCaseDefinition by lazy {
            CoachNotificationsCardsChoiceUseCaseDefinition()
        }
    }
}
