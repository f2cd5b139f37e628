/*
 * Builds the cards-choice presenter for Koin and returns it as the
 * CoachNotificationsCardsChoiceContract.Presenter interface rather than the concrete type.
 */
package fr.lantabex.pulsar.coach.configuration

import fr.lantabex.pulsar.coach.ui.notifications.cardschoice.CoachNotificationsCardsChoiceContract
import fr.lantabex.pulsar.coach.ui.notifications.cardschoice.CoachNotificationsCardsChoicePresenter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Définition de présentateur
 */
internal object CoachNotificationsCardsChoicePresenterDefinition :
    Function2<Scope, ParametersHolder, CoachNotificationsCardsChoiceContract.Presenter> {

    /**
     * Three collaborators are resolved from the scope by type: the scheduler provider, the
     * cards-choice use case and the general notifications use case. An unregistered one fails the
     * whole construction.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): CoachNotificationsCardsChoiceContract.Presenter {
        return CoachNotificationsCardsChoicePresenter(
            schedulerProvider = scope.get(),
            coachNotificationsCardsChoiceUseCase = scope.get(),
            coachNotificationsUseCase = scope.get()
        )
    }
}
