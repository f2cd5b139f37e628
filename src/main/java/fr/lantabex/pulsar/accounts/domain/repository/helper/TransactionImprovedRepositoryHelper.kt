/*
 * Converts augmented-transaction DTOs from the bapi layer into TransactionImproved domain objects,
 * in two shapes: a full one from AugmentedTransactionBapi plus a list of accounts, and a reduced
 * one from the by-contract search result. Both paths parse their date strings with the same
 * DateFormatter pattern, wrap balances through Amount.fromDtoOrNull and classify the transaction
 * through findTransactionType, which checks the numeric type code together with the balance value.
 * Only the full path resolves a source account through findSourceAccount and fills card, cheque,
 * direct-debit, foreign-currency and remittance details. The class keeps no state, so its methods
 * can be called in any order.
 */
package fr.lantabex.pulsar.accounts.domain.repository.helper

import fr.lantabex.pulsar.sdk.utils.date.toLocalDate
import fr.lantabex.pulsar.accountssdk.domain.model.Account
import fr.lantabex.pulsar.accountssdk.domain.model.CardImproved
import fr.lantabex.pulsar.accountssdk.domain.model.CategoryType
import fr.lantabex.pulsar.accountssdk.domain.model.CheckingSource
import fr.lantabex.pulsar.accountssdk.domain.model.Mandate
import fr.lantabex.pulsar.accountssdk.domain.model.SavingsSource
import fr.lantabex.pulsar.accountssdk.domain.model.TransactionCreditor
import fr.lantabex.pulsar.accountssdk.domain.model.TransactionDebtor
import fr.lantabex.pulsar.accountssdk.domain.model.TransactionForeign
import fr.lantabex.pulsar.accountssdk.domain.model.TransactionImproved
import fr.lantabex.pulsar.accountssdk.domain.model.TransactionOperation
import fr.lantabex.pulsar.accountssdk.domain.model.TransactionSource
import fr.lantabex.pulsar.accountssdk.domain.model.TransactionType
import fr.lantabex.pulsar.comm.bapi.model.augmentedtransactions.AugmentedTransactionBapi
import fr.lantabex.pulsar.comm.bapi.model.augmentedtransactions.AugmentedTransactionSearchByContractBapi
import fr.lantabex.pulsar.comm.meniga.AccountFamilyType
import fr.lantabex.pulsar.sdk.domain.model.amount.Amount
import fr.lantabex.pulsar.sdk.utils.date.DateFormatter

internal class TransactionImprovedRepositoryHelper {

    // Falls back to Others when no type matches both the code and the amount
    private fun findTransactionType(
        type: Int?,
        amount: Double?
    ): TransactionType {
        // Scans entries in declaration order and keeps the first hit, so when two entries share a
        // code, the earlier one wins if it accepts the amount; a code that toIntOrNull could not
        // parse arrives here as null.
        return TransactionType.entries.find { mapping ->
            type == mapping.code && mapping.matchesAmount(amount)
        } ?: TransactionType.Others
    }

    private fun findSourceAccount(
        dto: AugmentedTransactionBapi,
        accounts: List<Account>
    ): TransactionSource? {
        // Matches on the identification id, not on coreId; if no account in the list has that id,
        // the lookup ends with null.
        val account = accounts.find { it.id == dto.identification?.augmentedTransactionId?.id } ?: return null
        // Only current accounts and available savings become a source; any other family type
        // yields null.
        return when (account.familyType) {
            AccountFamilyType.COMPTE_COURANT -> {
                CheckingSource(
                    id = account.id,
                    label = account.label,
                    iban = account.iban
                )
            }

            AccountFamilyType.EPARGNE_DISPONIBLE -> {
                SavingsSource(
                    id = account.id,
                    label = account.label,
                    iban = account.iban
                )
            }

            else -> null
        }
    }

    fun toTransactionImproved(dto: AugmentedTransactionBapi, accounts: List<Account>): TransactionImproved {
        // Inside with(dto), each local val shadows the dto property of the same name from the next
        // line on, but its own initializer still reads the dto property; so val balance wraps
        // dto.balance, and the type lookup below has to name dto.balance explicitly to get the raw
        // value.
        return with(dto) {
            val coreId = identification?.augmentedTransactionId?.coreId
            val source = findSourceAccount(this, accounts)
            val label1 = label1
            // A missing date stays null; every present date is parsed with the same DateFormatter
            // pattern.
            val tradeDate = tradeDate?.let { tradeDate ->
                tradeDate.toLocalDate(DateFormatter.getFormat())
            }

            val postingDate = postingDate?.let { postingDate ->
                postingDate.toLocalDate(DateFormatter.getFormat())
            }

            val valueDate = valueDate?.let { valueDate ->
                valueDate.toLocalDate(DateFormatter.getFormat())
            }

            val balance = Amount.fromDtoOrNull(balance)
            val transactionReference = transactionReference ?: ""
            val label2 = label2
            val label3 = label3
            val paymentCardCharacteristics = CardImproved(paymentCardCharacteristics)
            // The remittance slip number feeds chequeDepositId, while the cheque reference from
            // checkCharacteristics feeds chequeNumber.
            val checkNumber = remittanceCheckCharacteristics?.slipNumber?.toString()
            val type = findTransactionType(
                type = transactionType?.code?.toIntOrNull(),
                amount = dto.balance?.value
            )

            val checkNb = checkCharacteristics?.checkReference
            val checkCount = remittanceCheckCharacteristics?.checkCount?.toString()
            val transferTypeCode = transferCharacteristics?.transferType?.code
            // directDebitCharacteristics may be null, so this is nullable here; operation, debtor,
            // creditor and mandate are still built, just with every field null.
            val operation = with(directDebitCharacteristics) {
                TransactionOperation(
                    externTransactionRef = this?.remittanceInformation
                )
            }

            val debtor = with(directDebitCharacteristics) {
                TransactionDebtor(
                    label = this?.debtorLabel,
                    iban = this?.iban
                )
            }

            val creditor = with(directDebitCharacteristics) {
                TransactionCreditor(
                    label = this?.creditorLabel,
                    countryType = this?.additionalInformations?.creditorCountryType,
                    identifier = this?.additionalInformations?.sepaCreditorIdentifier
                )
            }

            // Built only when both value and currency code are present; for example, a value with
            // no currency code gives null, and the foreign amount is then null too.
            val originBalance = if (originBalance?.value != null && originBalance?.currencyCode != null) {
                Amount(
                    amount = originBalance?.value!!,
                    currency = originBalance?.currencyCode!!
                )
            } else null

            // amount here is the local Amount just built, not the dto's originBalance property.
            val foreign = with(foreignCurrencyCharacteristics) {
                TransactionForeign(
                    amount = originBalance,
                    exchangeRate = this?.exchangeRate,
                    country = this?.country?.label
                )
            }

            // A category code that is not numeric turns into null before CategoryType.findByCode
            // sees it.
            val mandate = with(directDebitCharacteristics) {
                Mandate(
                    uniqueMandateReference = this?.mandateInformations?.uniqueMandateReference,
                    categoryType = CategoryType.findByCode(this?.mandateInformations?.categoryType?.code?.toIntOrNull()),
                    signatureDate = this?.mandateInformations?.signatureDate?.let { signatureDate ->
                        signatureDate.toLocalDate(DateFormatter.getFormat())
                    }
                )
            }

            // Gross and commission amounts come only from terminal card remittance data and are
            // null without it.
            val grossAmount = Amount.fromDtoOrNull(remittanceTerminalPaymentCardCharacteristics?.grossAmount)

            val commissionSum = Amount.fromDtoOrNull(remittanceTerminalPaymentCardCharacteristics?.commissionSum)

            TransactionImproved(
                id = coreId,
                source = source,
                label = label1,
                originalDate = tradeDate,
                accountingDate = postingDate,
                valueDate = valueDate,
                netAmount = balance,
                reference = transactionReference,
                label2 = label2,
                label3 = label3,
                card = paymentCardCharacteristics,
                chequeDepositId = checkNumber,
                type = type,
                chequeNumber = checkNb,
                chequeCount = checkCount,
                transferType = transferTypeCode,
                debtor = debtor,
                creditor = creditor,
                operation = operation,
                foreignTransaction = foreign,
                mandate = mandate,
                grossAmount = grossAmount,
                commissionAmount = commissionSum
            )
        }
    }

    /**
     * Maps the by-contract search result, whose fields sit under
     * augmentedTransactionIdentification and augmentedTransactionIdentity. No account list is
     * taken, so there is no source, and the card, cheque, direct-debit, foreign and remittance
     * fields are left to the TransactionImproved constructor defaults.
     */
    fun toTransactionImprovedByContract(dto: AugmentedTransactionSearchByContractBapi): TransactionImproved {
        return with(dto) {
            val coreId = augmentedTransactionIdentification?.augmentedTransactionId?.coreId
            val label1 = augmentedTransactionIdentity?.label1
            val tradeDate = augmentedTransactionIdentity?.tradeDate?.let { tradeDate ->
                tradeDate.toLocalDate(DateFormatter.getFormat())
            }

            val postingDate = augmentedTransactionIdentity?.postingDate?.let { postingDate ->
                postingDate.toLocalDate(DateFormatter.getFormat())
            }

            val valueDate = augmentedTransactionIdentity?.valueDate?.let { valueDate ->
                valueDate.toLocalDate(DateFormatter.getFormat())
            }

            val balance = Amount.fromDtoOrNull(augmentedTransactionIdentity?.balance)
            // As in the full mapping, a missing reference becomes an empty string rather than
            // null.
            val transactionReference = augmentedTransactionIdentity?.transactionReference ?: ""
            val label2 = augmentedTransactionIdentity?.label2
            val label3 = augmentedTransactionIdentity?.label3
            val transactionType = findTransactionType(
                type = augmentedTransactionIdentity?.transactionType?.code?.toIntOrNull(),
                amount = augmentedTransactionIdentity?.balance?.value
            )

            TransactionImproved(
                id = coreId,
                label = label1,
                originalDate = tradeDate,
                accountingDate = postingDate,
                valueDate = valueDate,
                netAmount = balance,
                reference = transactionReference,
                label2 = label2,
                label3 = label3,
                type = transactionType
            )
        }
    }
}
