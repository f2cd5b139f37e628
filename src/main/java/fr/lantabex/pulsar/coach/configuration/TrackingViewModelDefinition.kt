/*
 * Creates a TrackingViewModel from three scope dependencies and a String taken from the caller's
 * first parameter, and the class is internal, so its shared instance is reachable across the
 * module.
 */
package fr.lantabex.pulsar.coach.configuration

import fr.lantabex.pulsar.coach.ui.tracking.TrackingViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class TrackingViewModelDefinition private constructor() : (Scope, ParametersHolder) -> TrackingViewModel {
    override fun invoke(scope: Scope, holder: ParametersHolder): TrackingViewModel {
        return TrackingViewModel(
            scope.get(),
            scope.get(),
            scope.get(),
            holder.elementAt(0, String::class)
        )
    }
    companion object {
        val instance: TrackingViewModelDefinition by lazy {
            TrackingViewModelDefinition()
        }
    }
}
