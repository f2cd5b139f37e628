/*
 * Builds the standard account-choice presenter for Koin. The result is typed as the
 * BaseAccountChoiceContract.Presenter interface rather than as the concrete class.
 */
package fr.lantabex.pulsar.coach.configuration

import fr.lantabex.pulsar.coach.ui.notifications.accountschoice.common.BaseAccountChoiceContract
import fr.lantabex.pulsar.coach.ui.notifications.accountschoice.standard.CoachNotificationsAccountsChoicePresenter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Définition de présentateur
 */
internal object CoachNotificationsAccountsChoicePresenterDefinition :
    Function2<Scope, ParametersHolder, BaseAccountChoiceContract.Presenter> {

    /**
     * The scheduler provider and both notification use cases are resolved from the scope by
     * parameter type. Any missing one makes this call throw.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): BaseAccountChoiceContract.Presenter {
        return CoachNotificationsAccountsChoicePresenter(
            schedulerProvider = scope.get(),
            coachNotificationsAccountsChoiceUseCase = scope.get(),
            coachNotificationsUseCase = scope.get()
        )
    }
}
