/*
 * Builds a CoachAccountsMenigaRepository for Koin. invoke receives the resolving Scope and pulls
 * each of the five collaborators from it by the type of the matching constructor parameter.
 */
package fr.lantabex.pulsar.coach.configuration

import fr.lantabex.pulsar.coach.domain.repository.CoachAccountsMenigaRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Définition du Repository pour Meniga
 */
internal object CoachAccountsMenigaRepositoryDefinition :
    Function2<Scope, ParametersHolder, CoachAccountsMenigaRepository> {

    /**
     * Each call constructs a new repository. If any of the five types has no definition reachable
     * from this scope, its scope.get() throws before the constructor runs.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): CoachAccountsMenigaRepository {
        return CoachAccountsMenigaRepository(
            contractApi = scope.get(),
            accountsApi = scope.get(),
            synthesisBapiRepository = scope.get(),
            synthesisRepositoryHelper = scope.get(),
            environment = scope.get()
        )
    }
}
