/*
 * Builds the coach main-screen presenter for Koin from the scope's SchedulerProvider and
 * PulsarConfiguration, returning it as the contract interface.
 */
package fr.lantabex.pulsar.coach.configuration

import fr.lantabex.pulsar.coach.ui.main.CoachMainContract
import fr.lantabex.pulsar.coach.ui.main.CoachMainPresenter
import fr.lantabex.pulsar.sdk.configuration.PulsarConfiguration
import fr.lantabex.pulsar.sdk.utils.scheduler.SchedulerProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PresenterDefinition1 : (Scope, ParametersHolder) -> CoachMainContract.Presenter {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CoachMainContract.Presenter {
        // Both dependencies are resolved when invoke runs, and the ParametersHolder is not read,
        // so callers need not pass any parameters.
        return CoachMainPresenter(scope.get<SchedulerProvider>(), scope.get<PulsarConfiguration>())
    }
}
