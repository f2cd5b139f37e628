/*
 * Runs app-to-app card verification from a Base64-encoded JSON deep link. processDeepLink decodes
 * the link and sets type from its token requestor ID. It then picks the user's card whose masked
 * PAN ends with the link's last four digits. enrollCard enrolls that card with the link's tokens,
 * so it must follow a successful processDeepLink. The emit and publish methods push screen actions
 * into the shared actions subject, and isVerificationEnabled gates the flow by type and feature
 * flags.
 */
package fr.lantabex.pulsar.cards.domain.usecase.apptoapp

import fr.lantabex.pulsar.cards.configuration.CardFeatures
import fr.lantabex.pulsar.cards.domain.model.apptoapp.AppToAppDeepLinkEntity
import fr.lantabex.pulsar.cards.domain.model.apptoapp.AppToAppVerificationAction
import fr.lantabex.pulsar.cards.domain.model.card.AppToAppTypeEnum
import fr.lantabex.pulsar.cards.domain.model.card.CardSynthesisViewEntity
import fr.lantabex.pulsar.cards.domain.repository.card.CardRepository
import fr.lantabex.pulsar.cards.domain.repository.mobpay.MobPayRepository
import fr.lantabex.pulsar.cards.ui.model.card.CardUiModel
import fr.lantabex.pulsar.cards.ui.model.card.toCardUi
import fr.lantabex.pulsar.comm.utils.base64.Base64Encoder
import fr.lantabex.pulsar.sdk.configuration.PulsarConfiguration
import fr.lantabex.pulsar.sdk.configuration.isFeatureEnabled
import fr.lantabex.pulsar.sdk.domain.mapper.ObjectMapperWrapper

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.subjects.PublishSubject

internal class CardAppToAppVerificationUseCase(
    private val cardRepository: CardRepository,
    private val mobPayRepository: MobPayRepository,
    private val objectMapper: ObjectMapperWrapper,
    private val base64: Base64Encoder,
    private val configuration: PulsarConfiguration
) {
    companion object

    var type: AppToAppTypeEnum = AppToAppTypeEnum.UNKNOWN
        private set
    /**
     * Subscribers get only actions pushed after they subscribe, since a PublishSubject keeps no
     * history.
     */
    val actions = PublishSubject.create<Any>()

    private var deepLink: AppToAppDeepLinkEntity? = null
    private var selectedCard: CardSynthesisViewEntity? = null

    /**
     * Sends SecurPassDisclaimerOnValidation carrying the activation date when enrollment happens
     * on validation. Otherwise it sends SecurPassDisclaimer and the date is ignored.
     */
    fun publishEnrollment(isEnrolledOnValidation: Boolean, activationDate: String = "") {
        val event =
            when {
                isEnrolledOnValidation -> AppToAppVerificationAction
                    .SecurPassDisclaimerOnValidation(activationDate)

                else -> AppToAppVerificationAction.SecurPassDisclaimer
            }
        actions.onNext(event)
    }

    fun enrollCard(): Single<CardUiModel> {
        val cardId = selectedCard?.cardId
        val identifier = deepLink?.tokenReferenceID
        val requestorId = deepLink?.tokenRequestorID?.toLong()

        // If any value is missing, for example before processDeepLink has run, the result is an
        // IllegalStateException error and the repository is never called.
        if (cardId != null && identifier != null && requestorId != null) {
            return mobPayRepository.enrollCard(
                cardId = cardId,
                tokenReferenceId = identifier,
                tokenRequestorId = requestorId,
            ).toSingleDefault(
                selectedCard?.toCardUi() ?: CardUiModel()
            )
        } else {
            return Single.error(IllegalStateException("Missing cardId and tokens to enroll card"))
        }
    }

    fun processDeepLink(encodedPayload: String): Single<CardUiModel> {
        try {
            val decodedString = String(base64.decode(encodedPayload), Charsets.UTF_8)
            deepLink = objectMapper.fromJson(decodedString, AppToAppDeepLinkEntity::class.java)
            // type is set before the card lookup, so it keeps its value even if that lookup later
            // fails.
            type = AppToAppTypeEnum.fromTokenRequestorId(deepLink?.tokenRequestorID)
        } catch (e: Exception) {
            // Decoding or parsing errors become an error Single instead of a thrown exception.
            return Single.error(e)
        }

        return cardRepository.getCards()
            .map { cardEntities ->
                // Exactly one card must match the last four digits given by the deep link
                selectedCard = cardEntities.single {
                    it.characteristics.maskedPan.takeLast(4) == deepLink?.panLast4
                }
                return@map selectedCard?.toCardUi() ?: CardUiModel()
            }
    }

    fun emitConfirmation() {
        actions.onNext(AppToAppVerificationAction.Confirmation)
    }

    fun emitGoogleDisclaimer() {
        actions.onNext(AppToAppVerificationAction.GoogleDisclaimer)
    }

    fun emitGooglePrivateData() {
        actions.onNext(AppToAppVerificationAction.GooglePrivateData)
    }

    fun emitGoogleProtection() {
        actions.onNext(AppToAppVerificationAction.GoogleProtection)
    }

    fun emitResult() {
        actions.onNext(AppToAppVerificationAction.Result)
    }

    fun isVerificationEnabled(): Boolean {
        // For example, a GOOGLE type returns the Google app-to-app verification flag. UNKNOWN, the
        // value before any deep link, returns false.
        return when (type) {
            AppToAppTypeEnum.GOOGLE -> configuration.isFeatureEnabled(CardFeatures.CARD_FEATURE_GOOGLE_APP_TO_APP_VERIFICATION)
            AppToAppTypeEnum.SAMSUNG -> configuration.isFeatureEnabled(CardFeatures.CARD_FEATURE_SAMSUNG_ENROLLMENT)
            else -> false
        }
    }

}
