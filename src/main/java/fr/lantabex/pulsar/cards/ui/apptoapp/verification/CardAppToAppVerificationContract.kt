/*
 * Defines the MVP contract for a screen that verifies a card received from another app. The
 * presenter takes the encoded payload, the confirm action and back requests, and drives the view
 * through loading, card details, bitmap or placeholder image, messages, errors and closing.
 */
package fr.lantabex.pulsar.cards.ui.apptoapp.verification

import android.graphics.Bitmap
import fr.lantabex.pulsar.cards.domain.model.card.AppToAppTypeEnum
import fr.lantabex.pulsar.cards.ui.model.card.CardUiModel
import fr.lantabex.pulsar.sdk.ui.ActionOptions
import fr.lantabex.pulsar.sdk.ui.BasePresenter
import fr.lantabex.pulsar.sdk.ui.MessageOptions
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.StringFactory
import fr.lantabex.pulsar.sdk.ui.BaseView

interface CardAppToAppVerificationContract {
    interface View : BaseView<Presenter> {
        fun showLoading()
        fun showCard(card: CardUiModel, appToAppType: AppToAppTypeEnum)
        fun showCardImage(bitmap: Bitmap)
        fun showPlaceholderImage()
        fun close()
        fun showMessage(messageOptions: MessageOptions, actionOptions: ActionOptions)
        fun displayError(throwable: Throwable, listener: () -> Unit, firstLine: StringFactory)
    }

    interface Presenter : BasePresenter<View> {
        /**
         * Receives the raw string handed to the screen. The fragment passes an empty string when
         * the argument is absent.
         */
        fun onPayloadReceived(encodedPayload: String)
        fun onVerifyConfirmed()
        fun onBackRequested()
    }
}
