/*
 * Builds the presenter for the cards outstanding-settings screen for Koin and returns it as its
 * contract interface. It combines a tag manager with two use cases.
 */
package fr.lantabex.pulsar.coach.configuration

import fr.lantabex.pulsar.coach.ui.notifications.outstandingsettings.CoachNotificationsCardsOutstandingSettingsContract
import fr.lantabex.pulsar.coach.ui.notifications.outstandingsettings.CoachNotificationsCardsOutstandingSettingsPresenter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Définition de présentateur
 */
internal object CoachNotificationsCardsOutstandingSettingsPresenterDefinition :
    Function2<Scope, ParametersHolder, CoachNotificationsCardsOutstandingSettingsContract.Presenter> {
    /**
     * The dedicated CoachNotificationsCardsOutstandingSettingsUseCase comes from the scope along
     * with the general notifications use case, so both must be registered for this presenter to
     * resolve.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): CoachNotificationsCardsOutstandingSettingsContract.Presenter {
        return CoachNotificationsCardsOutstandingSettingsPresenter(
            schedulerProvider = scope.get(),
            tagManager = scope.get(),
            coachNotificationsUseCase = scope.get(),
            coachNotificationsCardsOutstandingSettingsUseCase = scope.get()
        )
    }
}
