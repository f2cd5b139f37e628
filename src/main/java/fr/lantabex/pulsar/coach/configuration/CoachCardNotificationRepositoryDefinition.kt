/*
 * Supplies Koin with a CoachCardNotificationRepository built around a single collaborator, the
 * card API, taken from the calling scope.
 */
package fr.lantabex.pulsar.coach.configuration

import fr.lantabex.pulsar.coach.domain.repository.CoachCardNotificationRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Définition du Repository des Cartes pour Coach
 */
internal object CoachCardNotificationRepositoryDefinition :
    Function2<Scope, ParametersHolder, CoachCardNotificationRepository> {

    /**
     * The type requested by scope.get() is inferred from the cardApi parameter, so that type must
     * be registered where this scope can see it.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): CoachCardNotificationRepository {
        return CoachCardNotificationRepository(
            cardApi = scope.get()
        )
    }
}
