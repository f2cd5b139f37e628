/*
 * Builds the account-choice validation presenter for Koin from three scope dependencies and
 * exposes it through the shared BaseAccountChoiceContract.Presenter interface.
 */
package fr.lantabex.pulsar.coach.configuration

import fr.lantabex.pulsar.coach.domain.usecase.notifications.CoachNotificationsAccountsChoiceUseCase
import fr.lantabex.pulsar.coach.domain.usecase.notifications.CoachNotificationsUseCase
import fr.lantabex.pulsar.coach.ui.notifications.accountschoice.common.BaseAccountChoiceContract
import fr.lantabex.pulsar.coach.ui.notifications.accountschoice.validation.CoachNotificationsAccountsChoiceValidationPresenter
import fr.lantabex.pulsar.sdk.utils.scheduler.SchedulerProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PresenterDefinition11 :
    (Scope, ParametersHolder) -> BaseAccountChoiceContract.Presenter {
    /**
     * No caller parameters are read; each invoke constructs a new presenter, so any sharing
     * depends on how this definition is registered.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): BaseAccountChoiceContract.Presenter =
        CoachNotificationsAccountsChoiceValidationPresenter(
            scope.get<SchedulerProvider>(),
            scope.get<CoachNotificationsAccountsChoiceUseCase>(),
            scope.get<CoachNotificationsUseCase>(),
        )
}
