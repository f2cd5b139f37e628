package fr.lantabex.pulsar.accounts.domain.repository

import fr.lantabex.pulsar.accountssdk.domain.model.Account
import fr.lantabex.pulsar.comm.bapi.model.customersynthesisview.AccountSynthesisBapi
import fr.lantabex.pulsar.comm.bapi.services.customersynthesisview.CustomerSynthesisViewApi
import fr.lantabex.pulsar.comm.meniga.AccountFamilyType
import fr.lantabex.pulsar.sdk.domain.model.amount.Amount
import io.reactivex.rxjava3.core.Single

/**
 * The user's accounts from the customer synthesis (SYNTHESE) view; accounts without an id are
 * left out.
 */
class SynthesisBapiRepository(private val customerSynthesisViewApi: CustomerSynthesisViewApi) {

    fun getAccounts(): Single<List<Account>> =
        customerSynthesisViewApi.getCustomerSynthesisView().map { view -> view.accounts.orEmpty().mapNotNull(::toAccount) }

    /** Fails with NoSuchElementException when no account has [accountId]. */
    fun getAccount(accountId: String): Single<Account> =
        getAccounts().map { accounts -> accounts.first { it.id == accountId } }

    private fun toAccount(dto: AccountSynthesisBapi): Account? = dto.id?.let { id ->
        Account(
            id = id,
            label = dto.label.orEmpty(),
            number = dto.number,
            holder = dto.holder,
            iban = dto.iban,
            familyType = AccountFamilyType.findByCode(dto.familyType),
            balance = Amount.fromDtoOrNull(dto.balance),
            isPro = dto.professional == true,
            isHidden = dto.hidden == true,
            isClosed = dto.closed == true,
            downloadInfo = dto.operationsCode?.let(Account::DownloadInfo),
            cards = dto.cards.orEmpty().mapNotNull { card ->
                if (card.id == null || card.operationsCode == null) null
                else Account.Card(card.id, card.label.orEmpty(), card.operationsCode)
            }
        )
    }
}
