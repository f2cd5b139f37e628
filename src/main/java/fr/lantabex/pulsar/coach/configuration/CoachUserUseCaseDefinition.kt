/*
 * Koin definition that instantiates CoachUserUseCase with two dependencies looked up in the
 * provided scope.
 */
package fr.lantabex.pulsar.coach.configuration

import fr.lantabex.pulsar.coach.domain.usecase.CoachUserUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

private class CoachUserUseCaseDefinition private constructor() : (Scope, ParametersHolder) -> CoachUserUseCase {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CoachUserUseCase {
        // Parameters are ignored, so callers need pass none, and every call returns a newly
        // constructed use case.
        return CoachUserUseCase(
            scope.get(),
            scope.get()
        )
    }
    companion object {
        val instance: CoachUserUseCaseDefinition by lazy {
            CoachUserUseCaseDefinition()
        }
    }
}
