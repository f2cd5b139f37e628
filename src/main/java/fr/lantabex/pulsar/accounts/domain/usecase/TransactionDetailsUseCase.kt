/*
 * Assembles the detail view of one transaction and offers a few related actions: a month shift of
 * its date, flagging, geocoding a merchant, and finding a revolving credit contract id. For
 * details, getTransactionWithAccount zips the account list with the enriched transaction, then
 * getCard adds the card and the map rules decide whether merchant location details are kept. The
 * class holds only its repositories, the helper and the configuration, and results come back as Rx
 * Single or Completable streams.
 */
package fr.lantabex.pulsar.accounts.domain.usecase

import fr.lantabex.pulsar.accounts.domain.repository.SynthesisBapiRepository
import fr.lantabex.pulsar.accounts.domain.repository.TransactionRepository
import fr.lantabex.pulsar.accountssdk.configuration.AccountsFeatures
import fr.lantabex.pulsar.accountssdk.domain.model.Account
import fr.lantabex.pulsar.accountssdk.domain.model.Address
import fr.lantabex.pulsar.accountssdk.domain.model.Card
import fr.lantabex.pulsar.accountssdk.domain.model.CardSource
import fr.lantabex.pulsar.accountssdk.domain.model.CheckingSource
import fr.lantabex.pulsar.accountssdk.domain.model.PaymentLocationType
import fr.lantabex.pulsar.accountssdk.domain.model.SavingsSource
import fr.lantabex.pulsar.accountssdk.domain.model.Transaction
import fr.lantabex.pulsar.accountssdk.domain.model.TransactionType
import fr.lantabex.pulsar.accountssdk.domain.repository.LocationGeocoderRepository
import fr.lantabex.pulsar.accountssdk.domain.repository.TransactionClassicBapiRepository
import fr.lantabex.pulsar.sdk.configuration.PulsarConfiguration
import fr.lantabex.pulsar.sdk.configuration.isFeatureEnabled
import fr.lantabex.pulsar.sdk.platform.maps.MapLocation
import fr.lantabex.pulsar.sdk.utils.date.DateFormatter
import fr.lantabex.pulsar.sdk.utils.extension.kotlin.orFalse
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import java.util.Optional
import kotlin.jvm.optionals.getOrNull

class TransactionDetailsUseCase(
    private val transactionRepository: TransactionRepository,
    private val transactionBapiRepository: TransactionClassicBapiRepository,
    private val synthesisRepository: SynthesisBapiRepository,
    private val locationRepository: LocationGeocoderRepository,
    private val transactionHelper: TransactionHelper,
    private val configuration: PulsarConfiguration,
) {

    /**
     * A failed card request becomes an empty Optional, so a missing card never fails
     * getTransactionDetails. A null id is sent as an empty string.
     */
    private fun getCard(cardId: String?): Single<Optional<Card>> {
        return synthesisRepository.getCard(cardId.orEmpty())
            .map { Optional.of(it) }
            .onErrorReturnItem(Optional.empty())
    }

    /**
     * Picks the id handed to getCard. Checking and savings sources use cardId, card sources use
     * sourceId, and any other source gives null.
     */
    private fun resolveAccountId(transaction: Transaction): String? = when (transaction.source) {
        is CheckingSource, is SavingsSource -> transaction.cardId
        is CardSource -> transaction.sourceId
        else -> null
    }

    private fun getTransactionWithAccount(transactionId: String): Single<Pair<Transaction, Account?>> {
        val accounts = synthesisRepository.getAccounts()
        val transaction = getTransaction(transactionId)
        // Zip waits for both requests, and an error from either one fails the whole result.
        return Single.zip(accounts, transaction) { allAccounts, transaction ->
            // Match the account directly, otherwise through one of its cards
            val account = allAccounts.firstOrNull { it.id == transaction.sourceId }
                ?: allAccounts.firstOrNull { account ->
                    account.cards.any { it.id == transaction.sourceId }
                }
            // The account is null when neither an account id nor any of its card ids equals
            // sourceId.
            transaction to account
        }
    }

    /**
     * Street, city and postal code must all be non-empty. Latitude and longitude are not checked,
     * so coordinates can still be null when the map is shown.
     */
    private fun isAddressComplete(address: Address?): Boolean {
        return address != null &&
                !address.city.isNullOrEmpty() &&
                !address.street.isNullOrEmpty() &&
                !address.postalCode.isNullOrEmpty()
    }

    private fun isTransactionMapEnabled(): Boolean =
        configuration.isFeatureEnabled(AccountsFeatures.TRANSACTION_DETAIL_MAP)

    private fun isProximityPayment(transaction: Transaction): Boolean =
        transaction.paymentLocationType == PaymentLocationType.PROXIMITY

    /**
     * Card payments count only when made in proximity. Withdrawals always count, and every other
     * type never does.
     */
    private fun isLocationRelevant(transaction: Transaction): Boolean =
        when (transaction.type) {
            TransactionType.CardPaymentOut, TransactionType.CardPaymentIn ->
                isProximityPayment(transaction)

            TransactionType.MoneyWithdrawal -> true
            else -> false
        }

    /**
     * Joined with ", ". For example, street "2 Main St", postal code "12345" and city "Town" give
     * "2 Main St, 12345 Town". When postal code and city are both null, the second part is " ",
     * which is blank and dropped.
     */
    private fun formatAddress(address: Address): String =
        listOf(
            address.street,
            address.postalCode.orEmpty() + " " + address.city.orEmpty()
        ).filter { it.isNullOrBlank().not() }.joinToString()

    /**
     * Both values must parse as doubles. For example, "48.8" with "abc" gives null.
     */
    private fun parseLocation(latitude: String?, longitude: String?): MapLocation? {
        val lat = latitude?.toDoubleOrNull()
        val lon = longitude?.toDoubleOrNull()
        return if (lat != null && lon != null) MapLocation(lat, lon) else null
    }

    fun getRevolvingCreditProducerContractId(): Single<String> =
        synthesisRepository.getAccounts().map { listAccounts ->
            listAccounts.firstOrNull {
                // Takes the first revolving credit account that has a non-empty contract id. The
                // result is an empty string when no account matches.
                it.isRevolvingCredit && it.producerContractId.isNullOrEmpty().not()
            }?.producerContractId.orEmpty()
        }

    /**
     * Every transaction read in this class goes through the helper's enrichment, including the one
     * used by updateTransactionDate.
     */
    fun getTransaction(transactionId: String): Single<Transaction> =
        transactionRepository.getTransaction(transactionId).flatMap(transactionHelper::enrichTransaction)

    fun getTransactionDetails(transactionId: String): Single<TransactionDetails> =
        getTransactionWithAccount(transactionId).flatMap { (transaction, account) ->
            getCard(resolveAccountId(transaction)).map { cardOptional ->
                val isMapEnabled = isTransactionMapEnabled() &&
                        isLocationRelevant(transaction) &&
                        isAddressComplete(transaction.merchant?.address)
                val merchant = transaction.merchant
                val address = merchant?.address
                val locationDetails = LocationDetails(
                    merchantName = transaction.merchant?.name.orEmpty(),
                    merchantAddress = address?.let(::formatAddress).orEmpty(),
                    coordinates = parseLocation(address?.latitude, address?.longitude)
                )
                // isPro falls back to false when no account was matched.
                TransactionDetails(
                    transaction = transaction,
                    card = cardOptional.getOrNull(),
                    locationDetails = if (isMapEnabled) locationDetails else null,
                    isPro = account?.isPro.orFalse(),
                    account = account
                )
            }
        }

    /**
     * The transaction is fetched only to find whether its account is a professional one, and a
     * failed fetch fails the call.
     */
    fun getClassicTransactionDetails(transactionId: String) =
        getTransactionWithAccount(transactionId).flatMap { (_, account) ->
            transactionBapiRepository.getTransactionDetails(
                configuration.bankInfo.bankCode,
                transactionId,
                account?.isPro.orFalse()
            )
        }

    /**
     * The geocoder gets a single query: the name and the address joined by a space.
     */
    fun getMerchantLocation(merchantName: String, merchantAddress: String) =
        locationRepository.getLocation("$merchantName $merchantAddress")

    /**
     * The shift is a number of months and can be negative. The new date is formatted with the
     * shared DateFormatter format before it is stored.
     */
    fun updateTransactionDate(transactionId: String, shift: Int) =
        getTransaction(transactionId).flatMapCompletable {
            // A transaction without a date ends in an IllegalStateException instead of an update.
            it.date?.let { date ->
                transactionRepository.updateTransactionDate(
                    transactionId,
                    date.plusMonths(shift.toLong()).format(DateFormatter.getFormat())
                ).ignoreElement()
            } ?: Completable.error(IllegalStateException())
        }

    /**
     * The repository's returned value is dropped, and only completion or the error is passed on.
     */
    fun flagTransaction(transactionId: String, isFlagged: Boolean): Completable =
        transactionRepository.flagTransaction(transactionId, isFlagged).ignoreElement()

}
