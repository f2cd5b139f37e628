/*
 * Loads one card transaction by its id and turns it into screen state: a header with the label and
 * amount, plus an ordered list of detail rows. loadTransaction logs a page-load event, then,
 * inside execute, looks up the transaction, builds the header and calls buildDetailItems. That
 * method reads the current card and looks up the same transaction a second time before a single
 * DisplayTransaction state is emitted. State starts as Empty until that emission, and the date and
 * share clicks only forward effects to the view.
 */
package fr.lantabex.pulsar.cards.ui.outstandingamounts.details

import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.toStringFactory
import fr.lantabex.pulsar.accountssdk.ui.model.toHeaderBalance
import fr.lantabex.pulsar.cards.R
import fr.lantabex.pulsar.cards.configuration.CardFeatures
import fr.lantabex.pulsar.cards.domain.usecase.CardDataProvider
import fr.lantabex.pulsar.cards.domain.usecase.CardTransactionsProvider
import fr.lantabex.pulsar.cards.ui.model.card.toCardUi
import fr.lantabex.pulsar.cards.ui.outstandingamounts.adapters.TransactionDetailsModel
import fr.lantabex.pulsar.cards.ui.outstandingamounts.adapters.TransactionDetailsModel.InfoType
import fr.lantabex.pulsar.sdk.configuration.PulsarConfiguration
import fr.lantabex.pulsar.sdk.configuration.isFeatureEnabled
import fr.lantabex.pulsar.sdk.domain.model.amount.Amount
import fr.lantabex.pulsar.sdk.ui.amount.ColoredAmount
import fr.lantabex.pulsar.sdk.ui.mvi.BaseViewModel
import fr.lantabex.pulsar.sdk.ui.mvi.DispatcherProvider
import fr.lantabex.pulsar.sdk.ui.mvi.Empty
import fr.lantabex.pulsar.sdk.utils.analytics.TagManager
import fr.lantabex.pulsar.sdk.utils.date.formatDate
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.stringFactoryOf
import fr.lantabex.pulsar.sdk.utils.url.CardVisualHelper

/**
 * transactionId is fixed at construction, so every lookup in this view model targets the same
 * transaction.
 */
internal class CardOutstandingAmountsDetailsViewModel(
    dispatcherProvider: DispatcherProvider,
    private val cardDataProvider: CardDataProvider,
    private val cardVisualHelper: CardVisualHelper,
    private val cardTransactionsProvider: CardTransactionsProvider,
    private val configuration: PulsarConfiguration,
    private val transactionId: String,
    private val tagManager: TagManager
) : BaseViewModel<CardOutstandingAmountsDetailsState,
        CardOutstandingAmountsDetailsEffect>(dispatcherProvider, Empty) {

    /**
     * Rows come in a fixed order: dates title, up to three date rows, an optional sharing section,
     * then the card title, description row and card row. For example, a transaction with a date
     * and a debitDate but no valueDate, with sharing off, yields six items.
     */
    private suspend fun buildDetailItems(): MutableList<TransactionDetailsModel> {
        // Fetch data
        val card = cardDataProvider.currentCard().toCardUi()
        // A null result here removes every date row and leaves the description value null, but the
        // card section is still built.
        val transaction = cardTransactionsProvider.findTransaction(transactionId)
        // Add detail items
        return mutableListOf<TransactionDetailsModel>().apply {

            // Dates
            add(TransactionDetailsModel.TransactionDetailsTitle(R.string.H4))
            // Each date row is added only when its date is non-null, so zero to three date rows
            // follow a dates title that is always present.
            transaction?.date?.let {
                add(
                    TransactionDetailsModel.TransactionDetailsInfo(
                        R.string.D4,
                        it.formatDate(),
                        R.drawable.j,
                        false,
                        InfoType.Date
                    )
                )
            }
            transaction?.valueDate?.let {
                add(
                    TransactionDetailsModel.TransactionDetailsInfo(
                        R.string.I4,
                        it.formatDate(),
                        R.drawable.j,
                        false,
                        InfoType.Date
                    )
                )
            }
            transaction?.debitDate?.let {
                add(
                    TransactionDetailsModel.TransactionDetailsInfo(
                        R.string.K4,
                        it.formatDate(),
                        R.drawable.j,
                        false,
                        InfoType.Date
                    )
                )
            }

            // Sharing
            if (configuration.isFeatureEnabled(CardFeatures.CARD_FEATURE_TRANSACTION_DETAILS_SHARING)) {
                // The sharing title and row appear only when the feature flag is on. The share row
                // carries no value text and uses InfoType.Share instead of Date.
                add(TransactionDetailsModel.TransactionDetailsTitle(R.string.E4))
                add(
                    TransactionDetailsModel.TransactionDetailsInfo(
                        R.string.M4,
                        null,
                        R.drawable.k,
                        false,
                        InfoType.Share
                    )
                )
            }

            // Card info
            add(TransactionDetailsModel.TransactionDetailsTitle(R.string.J4))
            // This row is added even for a missing transaction, with a null description.
            add(
                TransactionDetailsModel.TransactionDetailsInfo(
                    R.string.L4,
                    transaction?.description
                )
            )
            // The card row depends only on the current card, so it shows whether or not the
            // transaction is found.
            add(
                TransactionDetailsModel.TransactionDetailsCard(
                    cardVisualUrl = cardVisualHelper.getCardImage(
                        card.visualName
                    ),
                    owner = card.holder.holderName,
                    type = card.productLabel,
                    pan = card.lastPanNumbers()
                )
            )
        }
    }

    /**
     * The event is tracked before execute starts, so each call logs a page load whatever the
     * lookup later returns.
     */
    fun loadTransaction() {
        tagManager.trackEvent(
            "moyensdepaiement_application_Pageload_moyensdepaiement_cartesbancaires_encourscarte_historiquefacturette_detailoperation"
        )
        execute {
            val transaction = cardTransactionsProvider.findTransaction(transactionId)
            // A missing transaction or label falls back to a fixed string resource, so the header
            // always has a label.
            val label = transaction?.label?.toStringFactory() ?: stringFactoryOf(R.string.a)
            // A missing transaction or amount falls back to a default Amount instead of leaving
            // the header empty.
            val amount = transaction?.amount ?: Amount()
            val balance = ColoredAmount(amount, R.attr.c, R.attr.e, R.attr.c).toHeaderBalance()
            // Nothing is emitted until both lookups and the full detail list are ready, so the
            // screen gets one complete state.
            emitState(
                CardOutstandingAmountsDetailsState.DisplayTransaction(
                    transactionLabel = label,
                    transactionAmount = balance,
                    detailsModels = buildDetailItems()
                )
            )
        }
    }

    /**
     * Sends a one-shot effect and leaves the state unchanged.
     */
    fun onDateClicked() {
        execute {
            sendEffect(CardOutstandingAmountsDetailsEffect.OnDateClicked)
        }
    }

    /**
     * Like onDateClicked, this only sends an effect; the state stays as it was.
     */
    fun onShareClicked() {
        execute {
            sendEffect(CardOutstandingAmountsDetailsEffect.OnShareClicked)
        }
    }
}
