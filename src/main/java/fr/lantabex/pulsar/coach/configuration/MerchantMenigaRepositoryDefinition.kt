/*
 * Supplies Koin with a MerchantMenigaRepository, the merchant source that
 * CoachSubscriptionsUseCase receives.
 */
package fr.lantabex.pulsar.coach.configuration

import fr.lantabex.pulsar.coach.domain.repository.MerchantMenigaRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Définition du Repository pour Meniga
 */
internal object MerchantMenigaRepositoryDefinition :
    Function2<Scope, ParametersHolder, MerchantMenigaRepository> {

    /**
     * Its only dependency, the merchant API, is looked up in the scope by the type of the
     * merchantApi parameter.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): MerchantMenigaRepository {
        return MerchantMenigaRepository(
            merchantApi = scope.get()
        )
    }
}
