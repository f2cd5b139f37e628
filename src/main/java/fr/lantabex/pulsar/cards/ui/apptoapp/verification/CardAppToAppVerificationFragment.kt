/*
 * Implements the verification view as a fragment that hands its text argument to an injected
 * presenter when the view is created. It forwards the button and back presses to that presenter,
 * which calls back to show loading, the card, its image, messages or to finish the activity. Card
 * details are applied only in the progress bar's hide callback. A flag records whether a real
 * bitmap already arrived, so this deferred step does not overwrite it with the placeholder.
 */
package fr.lantabex.pulsar.cards.ui.apptoapp.verification

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import fr.lantabex.pulsar.cards.R
import fr.lantabex.pulsar.cards.databinding.CardAppToAppVerificationFragmentBinding
import fr.lantabex.pulsar.cards.domain.model.card.AppToAppTypeEnum
import fr.lantabex.pulsar.cards.ui.model.card.CardUiModel
import fr.lantabex.pulsar.sdk.ui.ActionOptions
import fr.lantabex.pulsar.sdk.ui.MessageOptions
import fr.lantabex.pulsar.sdk.ui.MvpFragment
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.StringFactory
import fr.lantabex.pulsar.sdk.ui.utils.delegate.fragmentViewBinding
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.interpret
import fr.lantabex.pulsar.ui.utils.bindToScroll
import org.koin.android.ext.android.inject

internal class CardAppToAppVerificationFragment :
    MvpFragment<CardAppToAppVerificationContract.View, CardAppToAppVerificationContract.Presenter>(R.layout.card_app_to_app_verification_fragment),
    CardAppToAppVerificationContract.View {

    override val presenter: CardAppToAppVerificationContract.Presenter by inject()

    private val binding by fragmentViewBinding(CardAppToAppVerificationFragmentBinding::bind)

    /**
     * Set by showCardImage and reset on each view creation. It is read in showCard's hide callback
     * to decide whether the placeholder is still needed. The reset matters because a fragment
     * instance can outlive its view.
     */
    private var cardImageShown = false

    companion object {
        private const val EXTRA_TEXT = "EXTRA_TEXT"
        fun newInstance(text: String) = CardAppToAppVerificationFragment().apply {
            arguments = bundleOf(EXTRA_TEXT to text)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        cardImageShown = false
        // Binds the dock to the scroll view
        binding.cardView.bindToScroll(binding.scrollView)

        // A missing argument becomes an empty string, so the presenter always gets a non-null
        // payload. This runs again whenever the view is re-created.
        presenter.onPayloadReceived(arguments?.getString(EXTRA_TEXT).orEmpty())

        binding.firstButton.setOnClickListener {
            presenter.onVerifyConfirmed()
        }
    }

    override fun onBackPressed(): Boolean {
        presenter.onBackRequested()
        // Returning true consumes the back press, so whether the screen closes is left to the
        // presenter.
        return true
    }

    override fun showLoading() {
        binding.progressBar.show()
    }

    override fun showCard(card: CardUiModel, appToAppType: AppToAppTypeEnum) {
        binding.secondText.text =
            getString(R.string.card_app_to_app_verification_title, getString(appToAppType.titleLabelRes))
        binding.thirdText.text =
            getString(R.string.card_app_to_app_verification_description, getString(appToAppType.descriptionLabelRes))

        // Details and placeholder are applied only when the loader finishes hiding; the placeholder
        // is skipped when a card bitmap has already been shown.
        binding.progressBar.hide {
            populateCardDetails(card)
            applyCardStatus(card)

            if (!cardImageShown) showPlaceholderImage()
        }
    }

    override fun showCardImage(bitmap: Bitmap) {
        cardImageShown = true
        binding.includedCard.cardImage.setImageBitmap(bitmap)
    }

    override fun showPlaceholderImage() {
        binding.includedCard.cardImage.setImageResource(R.drawable.card_placeholder)
    }

    /**
     * Only firstLine is displayed and the throwable is not used. The listener becomes the
     * message's primary action.
     */
    override fun displayError(throwable: Throwable, listener: () -> Unit, firstLine: StringFactory) =
        showMessage(MessageOptions(content = firstLine), ActionOptions(primaryAction = listener))

    override fun close() {
        activity?.finish()
    }

    private fun populateCardDetails(card: CardUiModel) = binding.run {
        cardView.visibility = View.VISIBLE
        secondText.visibility = View.VISIBLE
        thirdText.visibility = View.VISIBLE
        includedCard.root.visibility = View.VISIBLE

        setTextIfVisible(card.holder.holderName, includedCard.cardItemHolder)

        setTextIfVisible(card.holder.holderCompanyName, includedCard.cardItemCompany)

        // Keeps only the last nine characters; for example, a 16-character PAN keeps characters 8
        // to 16, and a shorter PAN is shown whole.
        val pan = card.pan.takeLast(9)
        setTextIfVisible(pan, includedCard.cardItemPan)

        // The date appears only when both the raw expiration date and its formatted text are
        // non-empty.
        setTextIfVisible(
            text = card.formattedExpirationDate.interpret(requireContext()),
            textView = includedCard.cardItemExpirationDate,
            extraCondition = card.expirationDate.isNotEmpty()
        )
    }

    private fun applyCardStatus(card: CardUiModel) = binding.run {
        val cardView = binding.includedCard
        // The status badge is always hidden here, so status shows only through the image's alpha.
        cardView.statusContainer.visibility = View.GONE
        cardView.cardImage.alpha = card.cardStatus.alphaCard
    }
}

private fun CardAppToAppVerificationFragmentBinding.setTextIfVisible(
    text: String,
    textView: TextView,
    extraCondition: Boolean = true
) {
    // This only ever reveals a view. Empty text leaves the view with whatever text and visibility
    // it already had.
    if (extraCondition && text.isNotEmpty()) {
        textView.text = text
        textView.visibility = View.VISIBLE
    }
}
