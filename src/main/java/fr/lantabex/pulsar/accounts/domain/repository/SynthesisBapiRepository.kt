/*
 * Turns the server's customer and card synthesis views into domain accounts and cards through the
 * two APIs. getAccounts maps every account entry through toAccount, which drops entries with a
 * null id. getAccount reuses that whole list to pick one, so looking up a single account costs a
 * full synthesis call. getCard reads a separate card view and needs that view's characteristics to
 * build anything.
 */
package fr.lantabex.pulsar.accounts.domain.repository

import fr.lantabex.pulsar.accountssdk.domain.model.Account
import fr.lantabex.pulsar.accountssdk.domain.model.Bank
import fr.lantabex.pulsar.accountssdk.domain.model.Card
import fr.lantabex.pulsar.accountssdk.domain.model.CardType
import fr.lantabex.pulsar.accountssdk.domain.model.CardVisual
import fr.lantabex.pulsar.comm.bapi.model.customersynthesisview.AccountSynthesisBapi
import fr.lantabex.pulsar.comm.bapi.services.card.CardSynthesisViewApi
import fr.lantabex.pulsar.comm.bapi.services.customersynthesisview.CustomerSynthesisViewApi
import fr.lantabex.pulsar.comm.meniga.AccountFamilyType
import fr.lantabex.pulsar.sdk.domain.model.amount.Amount
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.toStringFactory
import io.reactivex.rxjava3.core.Single

/**
 * The user's accounts from the customer synthesis (SYNTHESE) view; accounts without an id are
 * left out; a card's from its own synthesis view.
 */
class SynthesisBapiRepository(
    private val customerSynthesisViewApi: CustomerSynthesisViewApi,
    private val cardSynthesisViewApi: CardSynthesisViewApi,
) {

    /**
     * A null accounts list gives an empty list rather than an error, and entries without an id are
     * dropped silently, so the result can be shorter than the server's list.
     */
    fun getAccounts(): Single<List<Account>> =
        customerSynthesisViewApi.getCustomerSynthesisView().map { view -> view.accounts.orEmpty().mapNotNull(::toAccount) }

    /** Fails with NoSuchElementException when no account has [accountId]. */
    fun getAccount(accountId: String): Single<Account> =
        getAccounts().map { accounts -> accounts.first { it.id == accountId } }

    /** Fails with NoSuchElementException when the card's view has no characteristics. */
    fun getCard(cardId: String): Single<Card> =
        cardSynthesisViewApi.getCardSynthesisView(cardId).map { response ->
            val view = response.cardSynthesisView
            // A missing view and a view without characteristics fail the same way; the holder name
            // may still be null, since only the characteristics are required.
            val characteristics = view?.characteristics ?: throw NoSuchElementException("No card $cardId")
            // Every card gets the neutral blue visual with no image, whatever its product, and a
            // missing product label becomes an empty label.
            Card(
                id = cardId,
                label = characteristics.productLabel.orEmpty().toStringFactory(),
                ownerName = view.cardHolder?.cardHolderName,
                pan = characteristics.maskedPan,
                cardVisual = CardVisual(CardType.NEUTRAL_BLUE, null)
            )
        }

    /**
     * Null booleans from the server count as false. A card is kept only with both an id and an
     * operations code: a card with an id but no code is dropped. Download info exists only when
     * the account itself has an operations code. The bank is built only when its code is present,
     * with an empty name if the name is missing.
     */
    private fun toAccount(dto: AccountSynthesisBapi): Account? = dto.id?.let { id ->
        Account(
            id = id,
            label = dto.label.orEmpty(),
            number = dto.number,
            holder = dto.holder,
            iban = dto.iban,
            familyType = AccountFamilyType.findByCode(dto.familyType),
            balance = Amount.fromDtoOrNull(dto.balance),
            bank = dto.bank?.code?.let { code -> Bank(dto.bank.name.orEmpty(), code, null) },
            isPro = dto.professional == true,
            isHidden = dto.hidden == true,
            isClosed = dto.closed == true,
            downloadInfo = dto.operationsCode?.let(Account::DownloadInfo),
            cards = dto.cards.orEmpty().mapNotNull { card ->
                if (card.id == null || card.operationsCode == null) null
                else Account.Card(card.id, card.label.orEmpty(), card.operationsCode)
            },
            nature = dto.nature,
            isRevolvingCredit = dto.revolvingCredit == true,
            producerContractId = dto.producerContractId
        )
    }
}
