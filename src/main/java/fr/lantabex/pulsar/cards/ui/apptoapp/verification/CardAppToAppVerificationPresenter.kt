/*
 * Drives the screen that verifies a card arriving through an app-to-app link. The use case decodes
 * the received payload into a card, which is shown with its image, or else one of three error
 * screens is shown. Every error screen tracks the same analytics event and offers an action that
 * logs out and then closes the screen. Back navigation and the verify confirmation both end with
 * the use case emitting a result chosen by its wallet type. Before that, confirmation asks
 * SecurPassRepository for the enrolment status.
 */
package fr.lantabex.pulsar.cards.ui.apptoapp.verification

import fr.lantabex.pulsar.cards.R
import fr.lantabex.pulsar.cards.domain.model.card.AppToAppTypeEnum
import fr.lantabex.pulsar.cards.domain.usecase.apptoapp.CardAppToAppVerificationUseCase
import fr.lantabex.pulsar.cards.ui.model.card.CardUiModel
import fr.lantabex.pulsar.sdk.authentication.datasource.SessionManager
import fr.lantabex.pulsar.sdk.authentication.securpass.SecurPassRepository
import fr.lantabex.pulsar.sdk.ui.AbstractPresenter
import fr.lantabex.pulsar.sdk.ui.ActionOptions
import fr.lantabex.pulsar.sdk.ui.MessageOptions
import fr.lantabex.pulsar.sdk.ui.utils.image.ImageLoader
import fr.lantabex.pulsar.sdk.utils.analytics.TagManager
import fr.lantabex.pulsar.sdk.utils.date.formatDateTime
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.stringFactoryOf
import fr.lantabex.pulsar.sdk.utils.scheduler.SchedulerProvider
import fr.lantabex.pulsar.sdk.utils.url.CardVisualHelper
import java.util.NoSuchElementException

internal class CardAppToAppVerificationPresenter(
        scheduler: SchedulerProvider,
        private val useCase: CardAppToAppVerificationUseCase,
        private val imageLoader: ImageLoader,
        private val cardVisualHelper: CardVisualHelper,
        private val securPassRepository: SecurPassRepository,
        private val tagManager: TagManager,
        private val sessionManager: SessionManager
) : AbstractPresenter<CardAppToAppVerificationContract.View>(scheduler), CardAppToAppVerificationContract.Presenter {

    /**
     * The loading state is shown before decoding starts. It is replaced either by showCard or by
     * one of the error screens.
     */
    override fun onPayloadReceived(encodedPayload: String) {
        view().showLoading()
        loadCard(encodedPayload)
    }

    private fun loadCard(encodedPayload: String) {
        useCase.processDeepLink(encodedPayload).execute(
                onSuccess = { showCard(it) },
                onError = { handleError(it) }
        )
    }

    private fun handleError(error: Throwable) {
        // The error class picks the screen. NoSuchElementException gets the card-not-found text
        // with the wallet name, and IllegalArgumentException gets the invalid-payload message with
        // the wallet version. Any other failure gets the generic message.
        when (error) {
            is NoSuchElementException -> handleCardNotFoundError(error)
            is IllegalArgumentException -> showIllegalArgumentError()
            else -> showGenericError()
        }
    }

    private fun handleCardNotFoundError(error: Throwable) {
        tagManager.trackEvent("moyensdepaiement_application_Pageload_moyensdepaiement_inappverification_erreur")
        // The dismiss listener logs out and closes the screen, so the user cannot stay on this
        // screen after a missing card.
        view().displayError(
                throwable = error,
                listener = { logoutAndFinish() },
                firstLine = stringFactoryOf(R.string.card_app_to_app_card_not_found, useCase.type.getWalletName())
        )
    }

    // Errors are ignored so the screen always closes after the logout attempt
    fun logoutAndFinish() {
        sessionManager.logout()
                .onErrorComplete()
                .execute { view().close() }
    }

    private fun showIllegalArgumentError() {
        tagManager.trackEvent("moyensdepaiement_application_Pageload_moyensdepaiement_inappverification_erreur")
        view().showMessage(
                messageOptions = MessageOptions(
                        title = stringFactoryOf(R.string.card_app_to_app_invalid_title),
                        content = stringFactoryOf(R.string.card_app_to_app_invalid_message, useCase.type.getWalletVersion())
                ),
                actionOptions = ActionOptions(
                        primaryAction = { logoutAndFinish() },
                        primaryLabel = stringFactoryOf(R.string.card_app_to_app_invalid_button)
                )
        )
    }

    private fun showGenericError() {
        tagManager.trackEvent("moyensdepaiement_application_Pageload_moyensdepaiement_inappverification_erreur")
        view().showMessage(
                messageOptions = MessageOptions(content = stringFactoryOf(R.string.card_app_to_app_generic_error)),
                actionOptions = ActionOptions(primaryAction = { logoutAndFinish() })
        )
    }

    private fun showCard(card: CardUiModel) {
        // A decoded card is shown only while verification is enabled. Otherwise the generic error
        // is shown even though decoding succeeded.
        if (useCase.isVerificationEnabled()) {
            view().showCard(card, useCase.type)
            tagManager.trackEvent("moyensdepaiement_application_Pageload_moyensdepaiement_inappverification_ajout")
            // The image loads after the card details are on screen. A failed load swaps in a
            // placeholder and leaves the card itself shown.
            imageLoader.loadImage(cardVisualHelper.getCardImage(card.visualName)).execute(
                    onSuccess = { view().showCardImage(it) },
                    onError = { view().showPlaceholderImage() }
            )
        } else {
            showGenericError()
        }
    }

    override fun onBackRequested() {
        // GOOGLE emits the disclaimer and SAMSUNG emits the confirmation. Any other wallet type
        // shows the generic error instead of leaving.
        when (useCase.type) {
            AppToAppTypeEnum.GOOGLE -> useCase.emitGoogleDisclaimer()
            AppToAppTypeEnum.SAMSUNG -> useCase.emitConfirmation()
            else -> showGenericError()
        }
    }

    override fun onVerifyConfirmed() {
        securPassRepository.getEnrolmentStatus().execute(
                onSuccess = {
                    if (it.isUserEnrolledActive) {
                        // A user whose enrolment is already active skips publishing enrolment and
                        // takes the same exit as back navigation.
                        onBackRequested()
                    } else {
                        // The activation date is formatted when present and becomes an empty
                        // string when it is null.
                        useCase.publishEnrollment(
                                isEnrolledOnValidation = it.isUserEnrolledLocallyOnValidation,
                                activationDate = it.activationDate?.let { date -> formatDateTime(date) }.orEmpty()
                        )
                    }
                },
                onError = { useCase.publishEnrollment(isEnrolledOnValidation = false) }
        )
    }
}
