/*
 * Reads the user's cards from the synthesis view API and maps the responses into
 * CardSynthesisViewEntity. It also reads promotional benefits from a static file through the RIA
 * API. getCards builds light entities from the list's summaries. getCard maps the full view of one
 * card through toEntity. Missing text fields fall back to empty strings.
 */
package fr.lantabex.pulsar.cards.domain.repository.card

import fr.lantabex.pulsar.cards.domain.model.card.CardCharacteristicsEntity
import fr.lantabex.pulsar.cards.domain.model.card.CardDebitType
import fr.lantabex.pulsar.cards.domain.model.card.CardOutstandingAmountEntity
import fr.lantabex.pulsar.cards.domain.model.card.CardSynthesisViewEntity
import fr.lantabex.pulsar.cards.domain.model.card.CardUserHolderEntity
import fr.lantabex.pulsar.cards.domain.model.card.IncurPeriod
import fr.lantabex.pulsar.comm.bapi.model.card.synthesisview.CardSynthesisViewBapi
import fr.lantabex.pulsar.cards.domain.model.visabenefits.VisaPromoBenefitProspect
import fr.lantabex.pulsar.comm.bapi.services.card.CardSynthesisViewApi
import fr.lantabex.pulsar.comm.ria.services.CardRiaApi
import fr.lantabex.pulsar.sdk.domain.model.amount.Amount
import fr.lantabex.pulsar.sdk.utils.date.toLocalDate
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.toStringFactory
import io.reactivex.rxjava3.core.Single
import java.time.format.DateTimeFormatter

/** The user's cards, read from the card synthesis view. */
internal class CardRepository(private val cardApi: CardSynthesisViewApi, private val cardRiaApi: CardRiaApi) {

    /** The card [cardId]; fails when the server has no view of it. */
    fun getCard(cardId: String): Single<CardSynthesisViewEntity> = cardApi.getCardSynthesisView(cardId).map { response ->
        response.cardSynthesisView?.toEntity(cardId) ?: throw NoSuchElementException("No card $cardId")
    }

    /** All the user's cards, from their summary views. */
    fun getCards(): Single<List<CardSynthesisViewEntity>> = cardApi.getCardSynthesisViews().map { response ->
        response.items.map { summary ->
            val identity = summary.identity
            // Summary entities carry only the id, characteristics and holder, and holderType keeps
            // its default OWNED. An item without identification gets an empty cardId, which
            // CardDataProvider passes on to getCard unchanged.
            CardSynthesisViewEntity(
                cardId = summary.identification?.cardId.orEmpty(),
                characteristics = CardCharacteristicsEntity(
                    maskedPan = identity?.primaryAccountNumberMask.orEmpty(),
                    productLabel = identity?.productLabel.orEmpty().toStringFactory(),
                    cardVisual = identity?.visualId?.id.orEmpty(),
                    debitType = CardDebitType.fromCode(identity?.debitType?.code)
                ),
                cardUserHolder = CardUserHolderEntity(
                    holderName = identity?.cardHolderName.orEmpty(),
                    companyName = identity?.cardHolderCompanyName.orEmpty()
                )
            )
        }
    }

    /** The promotional benefits listed in the static file [fileName]. */
    fun getPromoBenefits(fileName: String): Single<List<VisaPromoBenefitProspect>> = cardRiaApi.getFile(fileName).map { benefits ->
        benefits.map { VisaPromoBenefitProspect(it["description"].orEmpty(), it["disclaimer"].orEmpty()) }
    }

    /**
     * The entity's id is the requested cardId, not one read from the response. Each outstanding
     * amount gets the IncurPeriod whose code equals periodCode, so "0" maps to the current month
     * and "1" to the previous month; any other code gives null. The amount is null without a
     * value, and falls back to the single-argument Amount constructor when currencyCode is
     * missing. The date is parsed with ISO_LOCAL_DATE, that is year-month-day.
     */
    private fun CardSynthesisViewBapi.toEntity(cardId: String) = CardSynthesisViewEntity(
        cardId = cardId,
        characteristics = CardCharacteristicsEntity(
            maskedPan = characteristics?.maskedPan.orEmpty(),
            productLabel = characteristics?.productLabel.orEmpty().toStringFactory(),
            debitType = CardDebitType.fromCode(characteristics?.debitType?.code)
        ),
        cardUserHolder = CardUserHolderEntity(
            holderName = cardHolder?.cardHolderName.orEmpty(),
            companyName = cardHolder?.cardHolderCompanyName.orEmpty()
        ),
        accountName = accountCharacteristics?.label.orEmpty(),
        accountNumber = accountCharacteristics?.accountId?.id.orEmpty(),
        outstandingAmounts = outstandingAmounts.orEmpty().map { outstanding ->
            CardOutstandingAmountEntity(
                period = IncurPeriod.entries.firstOrNull { it.code == outstanding.periodCode },
                amount = outstanding.amount?.value?.let { value ->
                    outstanding.amount.currencyCode?.let { Amount(value, it) } ?: Amount(value)
                },
                date = outstanding.date.toLocalDate(DateTimeFormatter.ISO_LOCAL_DATE)
            )
        }
    )
}
