/*
 * Supplies Koin with a CoachNotificationsMenigaRepository whose only dependency, the user events
 * API, comes from the calling scope.
 */
package fr.lantabex.pulsar.coach.configuration

import fr.lantabex.pulsar.coach.domain.repository.CoachNotificationsMenigaRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Définition du Repository des Meniga Events
 */
internal object CoachNotificationsMenigaRepositoryDefinition :
    Function2<Scope, ParametersHolder, CoachNotificationsMenigaRepository> {

    /**
     * The requested type follows from the userEventsApi parameter, and it must be resolvable from
     * this scope or the call throws.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): CoachNotificationsMenigaRepository {
        return CoachNotificationsMenigaRepository(userEventsApi = scope.get())
    }
}
