/*
 * Builds the notification detail presenter for Koin. It has the most collaborators in this package
 * and returns it as CoachNotificationsDetailContract.Presenter.
 */
package fr.lantabex.pulsar.coach.configuration

import fr.lantabex.pulsar.coach.ui.notifications.detail.CoachNotificationsDetailContract
import fr.lantabex.pulsar.coach.ui.notifications.detail.CoachNotificationsDetailPresenter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Définition de présentateur
 */
internal object CoachNotificationsDetailPresenterDefinition :
    Function2<Scope, ParametersHolder, CoachNotificationsDetailContract.Presenter> {

    /**
     * Eight collaborators are resolved from the scope by parameter type, and any missing
     * definition throws. defaultOverdraftLimit is the only argument fixed here, at 10, so changing
     * it means editing this definition rather than a registration.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): CoachNotificationsDetailContract.Presenter {
        return CoachNotificationsDetailPresenter(
            schedulerProvider = scope.get(),
            environment = scope.get(),
            coachNotificationsUseCase = scope.get(),
            coachCardNotificationRepository = scope.get(),
            coachUserUseCase = scope.get(),
            tagManager = scope.get(),
            objectMapperWrapper = scope.get(),
            notificationController = scope.get(),
            defaultOverdraftLimit = 10
        )
    }
}
