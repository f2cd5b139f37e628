/*
 * Builds the presenter for choosing cards for non-euro EEE notifications and returns it as its
 * contract interface. It shares the cards-choice use case with the standard cards presenter but
 * also receives the card notification repository directly.
 */
package fr.lantabex.pulsar.coach.configuration

import fr.lantabex.pulsar.coach.ui.notifications.cardsfornoneuroineeechoice.CoachNotificationsCardsForNonEuroInEEEChoiceContract
import fr.lantabex.pulsar.coach.ui.notifications.cardsfornoneuroineeechoice.CoachNotificationsCardsForNonEuroInEEEChoicePresenter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Définition de présentateur
 */
internal object CoachNotificationsCardsForNonEuroInEEEChoicePresenterDefinition :
    Function2<Scope, ParametersHolder, CoachNotificationsCardsForNonEuroInEEEChoiceContract.Presenter> {

    /**
     * The tag manager, the cards-choice use case and CoachCardNotificationRepository are each
     * fetched from the scope by type. The repository has its own definition in this package.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): CoachNotificationsCardsForNonEuroInEEEChoiceContract.Presenter {
        return CoachNotificationsCardsForNonEuroInEEEChoicePresenter(
            schedulerProvider = scope.get(),
            tagManager = scope.get(),
            coachNotificationsCardsChoiceUseCase = scope.get(),
            coachCardNotificationRepository = scope.get()
        )
    }
}
