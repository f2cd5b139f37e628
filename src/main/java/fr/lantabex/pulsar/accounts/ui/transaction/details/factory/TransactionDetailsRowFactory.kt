/*
 * Builds the sections of a transaction detail screen as extension functions on
 * TransactionDetailsBuilder. Each public function opens one titled section and fills it with rows
 * taken from one slice of the transaction model. Flags in PulsarConfiguration decide whether the
 * ticking flag, download, tag and month-shift rows appear. Private helpers decide whether the
 * description, month-shift and card rows are shown, and format amounts so that zero becomes null.
 * monthsBetween is shared by shouldShowAssignment and addActionsSection, so the month-shift
 * selection index always matches the three proposed months.
 */
package fr.lantabex.pulsar.accounts.ui.transaction.details.factory

import fr.lantabex.pulsar.sdk.utils.date.formatDate
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.toStringFactory
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.stringFactoryOf
import fr.lantabex.pulsar.accounts.R
import fr.lantabex.pulsar.accounts.ui.transaction.details.augmented.TransactionDetailsBuilder
import fr.lantabex.pulsar.accountssdk.configuration.AccountsFeatures
import fr.lantabex.pulsar.accountssdk.configuration.isOperationTickingEnabled
import fr.lantabex.pulsar.accountssdk.domain.model.ActionsDetails
import fr.lantabex.pulsar.accountssdk.domain.model.CardDetails
import fr.lantabex.pulsar.accountssdk.domain.model.ChequeDetails
import fr.lantabex.pulsar.accountssdk.domain.model.ContractorPayeeDetails
import fr.lantabex.pulsar.accountssdk.domain.model.CreditorDebtorDetails
import fr.lantabex.pulsar.accountssdk.domain.model.DateDetails
import fr.lantabex.pulsar.accountssdk.domain.model.ForeignDetails
import fr.lantabex.pulsar.accountssdk.domain.model.MandateDetails
import fr.lantabex.pulsar.accountssdk.domain.model.MoreInfoDetails
import fr.lantabex.pulsar.accountssdk.domain.model.OperationDetails
import fr.lantabex.pulsar.accountssdk.domain.model.TransactionType
import fr.lantabex.pulsar.sdk.configuration.PulsarConfiguration
import fr.lantabex.pulsar.sdk.configuration.isFeatureEnabled
import fr.lantabex.pulsar.sdk.domain.model.amount.Amount
import fr.lantabex.pulsar.sdk.domain.model.amount.FormatParameters
import fr.lantabex.pulsar.sdk.domain.model.amount.Sign
import fr.lantabex.pulsar.sdk.utils.date.DateFormatter
import fr.lantabex.pulsar.sdk.utils.extension.kotlin.capitalizeFirstLetter

import java.time.LocalDate
import java.time.temporal.ChronoUnit
import kotlin.math.abs

// Month offsets proposed around the booking date when reassigning a transaction
private val monthOffsetRange = -1L..1L

/**
 * True when the transaction is itself downloadable, or when it is a savings source and the
 * savings-download feature is on. The && binds tighter than the ||. addActionsSection also
 * requires the general DOWNLOAD_TRANSACTION feature before it calls this.
 */
private fun isDownloadEnabled(
    configuration: PulsarConfiguration,
    transaction: ActionsDetails
): Boolean = transaction.isDownloadable ||
        transaction.isSavingsSource && configuration.isFeatureEnabled(AccountsFeatures.DOWNLOAD_TRANSACTION_SAVINGS)

/**
 * For an issued cheque, a note identical to the reference is skipped, because addMoreInfoSection
 * already adds a cheque reference row for that type. An empty note is never shown.
 */
private fun shouldShowDescription(transaction: MoreInfoDetails): Boolean =
    (transaction.type != TransactionType.ChequeIssued || transaction.reference != transaction.note) &&
            !transaction.note.isNullOrEmpty()

/**
 * Rows are added in a fixed order: on-hold flag, download, tag, then month shift. Each row is
 * gated by its own feature flag or condition.
 */
internal fun TransactionDetailsBuilder.addActionsSection(
    configuration: PulsarConfiguration,
    transaction: ActionsDetails
) {
    section(R.string.transaction_details_actions_title) {
        // The flag row appears only when operation ticking is enabled, and its state comes from
        // isOnHold.
        if (configuration.isOperationTickingEnabled()) addFlag(transaction.isOnHold)
        if (configuration.isFeatureEnabled(AccountsFeatures.DOWNLOAD_TRANSACTION) &&
            isDownloadEnabled(configuration, transaction)
        ) {
            addDownloadTransaction()
        }
        if (configuration.isFeatureEnabled(AccountsFeatures.TRANSACTION_DETAIL_TAGS)) {
            // Only the first attachment that has a non-null id and non-empty text is shown. If no
            // attachment qualifies, a placeholder tag with the empty icon is added instead, so the
            // tag row is always present while the feature is on.
            val firstCommentWithText = transaction.attachments.firstOrNull {
                it.id != null && !it.text.isNullOrEmpty()
            }
            if (firstCommentWithText == null) {
                addTag(stringFactoryOf(R.string.transaction_details_tag_empty), R.drawable.ic_tag_empty)
            } else {
                addTag(firstCommentWithText.text.orEmpty().toStringFactory(), R.drawable.ic_tag_filled)
            }
        }
        val accountingDate = transaction.bookingDate
        val valueDate = transaction.valueDate
        if (shouldShowAssignment(configuration, accountingDate, valueDate, transaction)) {
            // For a booking date in month M, this produces capitalized month-year labels for M-1,
            // M and M+1, in that order. The !! relies on shouldShowAssignment returning true only
            // when both dates are non-null.
            val months = monthOffsetRange.map { offset ->
                val date = accountingDate!!.plusMonths(offset)
                date.format(DateFormatter.monthYearFormatter).capitalizeFirstLetter()
            }
            // shouldShowAssignment limits monthsBetween to -1, 0 or 1, so adding 1 maps it onto
            // indices 0 to 2 of months. For example, a value date in the month after the booking
            // month gives 1 + 1 = 2, which selects the M+1 label.
            val selection = monthsBetween(accountingDate!!, valueDate!!) + 1
            addMonthShift(months, selection)
        }
    }
}

/**
 * The amount goes through formatOrNull, so a zero cheque amount is passed as null rather than as a
 * formatted zero.
 */
internal fun TransactionDetailsBuilder.addChequeSlipSection(transaction: ChequeDetails) =
    section(R.string.transaction_details_cheque_slip_title) {
        addContentResource(
            resId = R.string.transaction_details_cheque_slip_number,
            value = transaction.chequeNumber
        )
        addContentResource(
            resId = R.string.transaction_details_cheque_slip_amount,
            value = transaction.amount?.formatOrNull(Sign.NEGATIVE_POSITIVE),
            isAmount = true
        )
    }

/**
 * The name and account rows both depend on transfer direction. An outgoing transfer takes the
 * payee label and the counterparty account; any other transaction takes the client's label and
 * account.
 */
internal fun TransactionDetailsBuilder.addContractorSection(
    transaction: ContractorPayeeDetails
) =
    section(R.string.transaction_details_contractor_title) {
        // For an outgoing transfer the contractor is the payee. Otherwise it is the client.
        // addPayeeSection uses the opposite choice.
        val payeeName =
            if (transaction.isTransferOut()) transaction.payeeLabel
            else transaction.client?.clientLabel
        addContentResource(
            resId = R.string.transaction_details_contractor_name,
            value = payeeName
        )
        val payeeAccount =
            if (transaction.isTransferOut()) transaction.counterParty?.counterpartyAccountId
            else transaction.client?.clientAccount
        addContentResource(
            resId = R.string.transaction_details_contractor_account,
            value = payeeAccount
        )
        // For internal outgoing details the client's IBAN and BIC are added. For internal incoming
        // details only the counterparty BIC is added, under the same BIC label.
        if (transaction.isInternalOutgoingDetail()) {
            addContentResource(
                resId = R.string.transaction_details_contractor_iban,
                value = transaction.client?.clientIBAN
            )
            addContentResource(
                resId = R.string.transaction_details_contractor_bic,
                value = transaction.client?.clientBIC
            )
        }
        if (transaction.isInternalIncomingDetail()) {
            addContentResource(
                resId = R.string.transaction_details_contractor_bic,
                value = transaction.counterParty?.counterpartyBIC
            )
        }
    }

/**
 * All three dates are formatted and capitalized before the section opens. A missing date yields a
 * null value for its row. The value date is shown under the operation date label, and the
 * execution date under the due date label.
 */
internal fun TransactionDetailsBuilder.addDatesSection(
    dateDetails: DateDetails,
    isSortedByAccountingDate: Boolean
) {
    val operationDate = dateDetails.valueDate?.formatDate()
        ?.capitalizeFirstLetter()
    val accountingDate = dateDetails.accountingDate?.formatDate()
        ?.capitalizeFirstLetter()
    val dueDate = dateDetails.executionDate?.formatDate()
        ?.capitalizeFirstLetter()

    section(R.string.transaction_details_dates_title) {
        // Exactly one of the accounting and operation date rows is marked as sorted, because they
        // receive opposite values of isSortedByAccountingDate.
        addContentResource(
            resId = R.string.transaction_details_accounting_date,
            value = accountingDate,
            isSorted = isSortedByAccountingDate,
            description = stringFactoryOf(R.string.transaction_details_accounting_date_description)
        )
        addContentResource(
            resId = R.string.transaction_details_due_date,
            value = dueDate,
            description = stringFactoryOf(R.string.transaction_details_due_date_description)
        )
        addContentResource(
            resId = R.string.transaction_details_operation_date,
            value = operationDate,
            isSorted = !isSortedByAccountingDate,
            description = stringFactoryOf(R.string.transaction_details_operation_date_description)
        )
    }
}

/**
 * The foreign amount uses formatted() without sign parameters, so, unlike formatOrNull, a zero
 * amount is still shown. The converted amount row shows the exchange rate label rather than an
 * amount.
 */
internal fun TransactionDetailsBuilder.addForeignSection(transaction: ForeignDetails) =
    section(R.string.transaction_details_foreign_title) {
        val foreignTransaction = transaction.foreignTransaction
        addContentResource(
            resId = R.string.transaction_details_foreign_amount,
            value = foreignTransaction?.amount?.formatted(),
            isAmount = true
        )
        addContentResource(
            resId = R.string.transaction_details_foreign_currency,
            value = foreignTransaction?.amount?.currency
        )
        addContent(
            field = stringFactoryOf(R.string.transaction_details_foreign_converted_amount),
            value = foreignTransaction?.exchangeRateLabel,
        )
        addContentResource(
            resId = R.string.transaction_details_foreign_country,
            value = foreignTransaction?.country
        )
    }

/**
 * Compares exactly with 0.0. An amount of 0.0 returns null, while -12.5 is formatted with the
 * NEGATIVE_POSITIVE sign style.
 */
private fun Amount.formatOrNull(sign: Sign): String? {
    return if (amount == 0.0) null else formatted(FormatParameters(sign))
}

/**
 * Controls the month-shift row in addActionsSection. The assignment feature must be on, the
 * category code must match, and the two dates must be close; all three must hold.
 */
private fun shouldShowAssignment(
    configuration: PulsarConfiguration,
    originalDate: LocalDate?,
    date: LocalDate?,
    transaction: ActionsDetails
): Boolean {
    // Both dates must be present and at most one calendar month apart in either direction,
    // otherwise the selection index in addActionsSection would fall outside monthOffsetRange.
    val areMonthsClose =
        originalDate != null && date != null && abs(monthsBetween(originalDate, date)) <= 1
    return configuration.isFeatureEnabled(AccountsFeatures.TRANSACTION_DETAIL_ASSIGNMENT) &&
            transaction.category?.code == "2" && areMonthsClose
}

/**
 * For an issued debit, the creditor section shows only the name, while the debtor section below
 * also shows the BIC. The received-debit variants reverse which side gets the banking details.
 */
internal fun TransactionDetailsBuilder.addIssuedDebitCreditorSection(
    transaction: CreditorDebtorDetails
) = section(R.string.transaction_details_creditor_title) {
    addContentResource(
        resId = R.string.transaction_details_creditor_name,
        value = transaction.creditor?.label
    )
}

internal fun TransactionDetailsBuilder.addIssuedDebitDebtorSection(
    transaction: CreditorDebtorDetails
) = section(R.string.transaction_details_debtor_title) {
    addContentResource(
        resId = R.string.transaction_details_debtor_name,
        value = transaction.debtor?.label
    )
    addContentResource(
        resId = R.string.transaction_details_debtor_bic,
        value = transaction.debtor?.bic
    )
}

/**
 * Returns without adding anything if the card is missing, has an empty or null owner or PAN, or
 * the transaction is not a card payment or withdrawal.
 */
private fun TransactionDetailsBuilder.addCardRow(
    transaction: MoreInfoDetails,
    card: CardDetails?
) {
    val ownerName = card?.ownerName
    val pan = card?.pan
    if (card == null || ownerName.isNullOrEmpty() || pan.isNullOrEmpty() ||
        !transaction.isCardOrWithdrawal()
    ) {
        return
    }
    // Only the last four characters of the PAN are passed on. takeLast returns the whole string
    // when it is shorter than four.
    addCard(
        cardVisual = card.cardVisual,
        cardLabel = card.label,
        cardPan = pan.takeLast(4),
        cardOwner = ownerName
    )
}

/**
 * The mandate type label comes from the category type's labelRes. The signature date uses the
 * short date format, and a null mandate gives null for all three rows.
 */
internal fun TransactionDetailsBuilder.addMandateSection(
    transaction: MandateDetails
) =
    section(R.string.transaction_details_mandate_title) {
        addContentResource(
            resId = R.string.transaction_details_mandate_reference,
            value = transaction.mandate?.uniqueMandateReference
        )
        addContent(
            field = stringFactoryOf(R.string.transaction_details_mandate_type),
            value = transaction.mandate?.categoryType?.let { stringFactoryOf(it.labelRes) }
        )
        addContentResource(
            resId = R.string.transaction_details_mandate_signature_date,
            value = transaction.mandate?.signatureDate?.format(DateFormatter.shortDateFormatter)
        )
    }

/**
 * Rows are added in this order: note, location, total amount, card, then rows specific to the
 * transaction type. shouldShowDescription prevents an issued cheque from showing its reference
 * twice.
 */
internal fun TransactionDetailsBuilder.addMoreInfoSection(
    transaction: MoreInfoDetails,
    card: CardDetails?
) = section(R.string.transaction_details_more_info_title) {
    if (shouldShowDescription(transaction)) {
        // The note text is the same in both cases; only the row label differs between credit and
        // other transactions.
        if (transaction.isCreditTransaction) {
            addContentResource(
                resId = R.string.transaction_details_credit_note,
                value = transaction.note
            )
        } else {
            addContentResource(
                resId = R.string.transaction_details_note,
                value = transaction.note
            )
        }
    }
    // Location is added only for outgoing transactions.
    if (transaction.isAnyOutgoing()) {
        addContentResource(
            resId = R.string.transaction_details_location,
            value = transaction.location
        )
    }
    // A zero total amount is passed as null through formatOrNull.
    addContentResource(
        resId = R.string.transaction_details_total_amount,
        value = transaction.totalAmount?.formatOrNull(Sign.NEGATIVE_POSITIVE),
        isAmount = true
    )
    addCardRow(transaction, card)
    // Only the cheque deposit, issued cheque and charges types add extra rows; every other type
    // adds nothing here.
    when (transaction.type) {
        TransactionType.ChequeDeposit ->
            addContentResource(
                resId = R.string.transaction_details_cheque_deposit_description,
                value = transaction.description
            )

        TransactionType.ChequeIssued ->
            addContentResource(
                resId = R.string.transaction_details_cheque_reference,
                value = transaction.reference
            )

        TransactionType.ChargesAndReversals -> {
            addContentResource(
                resId = R.string.transaction_details_fee,
                value = transaction.fee?.formatted(),
                isAmount = true
            )
            // The rate text has a space and a percent sign appended, so "20" becomes "20 %". A
            // null rate stays null.
            addContentResource(
                resId = R.string.transaction_details_rate,
                value = transaction.vatRate?.plus(" %")
            )
            addContentResource(
                resId = R.string.transaction_details_original_amount,
                value = transaction.originalAmount?.formatted(),
                isAmount = true
            )
        }

        else -> Unit
    }
}

/**
 * Both dates are moved to the first of their month, so only calendar months count. For example,
 * the 31st of one month and the 1st of the next give 1, where the raw dates would give 0. The
 * result is negative when end is in an earlier month than start.
 */
private fun monthsBetween(start: LocalDate, end: LocalDate): Int {
    val startMonth = start.withDayOfMonth(1)
    val endMonth = end.withDayOfMonth(1)
    return ChronoUnit.MONTHS.between(startMonth, endMonth)
        .toInt()
}

/**
 * The when takes only the first matching branch. A memo operation therefore wins over the
 * direct-debit types, those win over a reversal, and a reversal wins over a card refund. If
 * nothing matches, the section gets no rows.
 */
internal fun TransactionDetailsBuilder.addOperationSection(
    transaction: OperationDetails
) = section(R.string.transaction_details_operation_title) {
    when {
        // The reference code and memo are joined with " - ", skipping null or blank parts. For
        // example, "R1" and "note" give "R1 - note", one part gives just that part, and neither
        // gives an empty string.
        transaction.isMemoOperation ->
            addContentResource(
                resId = R.string.transaction_details_memo,
                value = listOf(transaction.referenceCode, transaction.memo)
                    .filter { !it.isNullOrBlank() }
                    .joinToString(" - ")
            )

        transaction.type == TransactionType.DirectDebitIn -> {
            addContentResource(
                resId = R.string.transaction_details_direct_debit_creditor_name,
                value = transaction.operation?.creditorName
            )
            addContentResource(
                resId = R.string.transaction_details_direct_debit_creditor_identifier,
                value = transaction.operation?.creditorIdentifier
            )
        }

        transaction.type == TransactionType.DirectDebitOut -> {
            addContentResource(
                resId = R.string.transaction_details_mandate_reference,
                value = transaction.operation?.mandateId
            )
            addContentResource(
                resId = R.string.transaction_details_direct_debit_scheme,
                value = transaction.operation?.schemeName
            )
            addContentResource(
                resId = R.string.transaction_details_direct_debit_creditor_id,
                value = transaction.operation?.creditorId
            )
        }

        transaction.isReversed ->
            addOperationAmountRows(transaction)

        // Card refund rows appear only when granularity is null. Both amounts use formatted(), so
        // zero values are still shown.
        transaction.type == TransactionType.CardRefund && transaction.granularity == null -> {
            addContentResource(
                resId = R.string.transaction_details_card_refund_fee,
                value = transaction.feeAmount?.formatted(),
                isAmount = true
            )
            addContentResource(
                resId = R.string.transaction_details_card_refund_gross_amount,
                value = transaction.grossAmount?.formatted(),
                isAmount = true
            )
        }
    }
}

/**
 * Used for reversed operations. Currency and label are passed as-is, while zero fee, gross or net
 * amounts are passed as null through formatOrNull.
 */
private fun TransactionDetailsBuilder.addOperationAmountRows(
    transaction: OperationDetails
) {
    addContentResource(
        resId = R.string.transaction_details_currency,
        value = transaction.currency
    )
    addContentResource(
        resId = R.string.transaction_details_operation_label,
        value = transaction.operationLabel
    )
    addContentResource(
        resId = R.string.transaction_details_fee_amount,
        value = transaction.feeAmount?.formatOrNull(Sign.NEGATIVE_POSITIVE),
        isAmount = true
    )
    addContentResource(
        resId = R.string.transaction_details_gross_amount,
        value = transaction.grossAmount?.formatOrNull(Sign.NEGATIVE_POSITIVE),
        isAmount = true
    )
    addContentResource(
        resId = R.string.transaction_details_net_amount,
        value = transaction.netAmount?.formatOrNull(Sign.NEGATIVE_POSITIVE),
        isAmount = true
    )
}

/**
 * The name row uses a distinct label for internal outgoing transfers. Both the name and the
 * account take the side opposite to addContractorSection for the same direction.
 */
internal fun TransactionDetailsBuilder.addPayeeSection(
    transaction: ContractorPayeeDetails
) =
    section(R.string.transaction_details_payee_title) {
        val title =
            if (transaction.type == TransactionType.TransferOutInternal) R.string.transaction_details_payee_internal_name
            else R.string.transaction_details_payee_name
        // This mirrors addContractorSection: an outgoing transfer shows the client here and the payee
        // label otherwise.
        val nameItem =
            if (transaction.isTransferOut()) transaction.client?.clientLabel else transaction.payeeLabel
        addContentResource(
            resId = title,
            value = nameItem
        )
        val payeeAccount =
            if (transaction.isTransferOut()) transaction.client?.clientAccount else transaction.counterParty?.counterpartyAccountId
        addContentResource(
            resId = R.string.transaction_details_payee_account,
            value = payeeAccount
        )
        // Internal incoming details show the client's IBAN and BIC. Internal outgoing details
        // instead show the counterparty's IBAN, BIC, bank and address.
        if (transaction.isInternalIncomingDetail()) {
            addContentResource(
                resId = R.string.transaction_details_payee_iban,
                value = transaction.client?.clientIBAN
            )
            addContentResource(
                resId = R.string.transaction_details_payee_bic,
                value = transaction.client?.clientBIC
            )
        }

        if (transaction.isInternalOutgoingDetail()) {
            addContentResource(
                resId = R.string.transaction_details_payee_iban,
                value = transaction.counterParty?.counterpartyIBAN
            )
            addContentResource(
                resId = R.string.transaction_details_payee_bic,
                value = transaction.counterParty?.counterpartyBIC
            )
            addContentResource(
                resId = R.string.transaction_details_payee_bank,
                value = transaction.counterParty?.counterpartyBank
            )
            addContentResource(
                resId = R.string.transaction_details_payee_address,
                value = transaction.counterParty?.counterpartyAddress
            )
        }
    }


/**
 * For a received debit, the creditor section carries the name, IBAN and BIC, while the debtor
 * section below carries only the name.
 */
internal fun TransactionDetailsBuilder.addReceivedDebitCreditorSection(
    transaction: CreditorDebtorDetails
) = section(R.string.transaction_details_creditor_title) {
    addContentResource(
        resId = R.string.transaction_details_creditor_name,
        value = transaction.creditor?.label
    )
    addContentResource(
        resId = R.string.transaction_details_creditor_iban,
        value = transaction.creditor?.iban
    )
    addContentResource(
        resId = R.string.transaction_details_creditor_bic,
        value = transaction.creditor?.bic
    )
}

internal fun TransactionDetailsBuilder.addReceivedDebitDebtorSection(
    transaction: CreditorDebtorDetails
) {
    section(R.string.transaction_details_debtor_title) {
        addContentResource(
            resId = R.string.transaction_details_debtor_name,
            value = transaction.debtor?.label
        )
    }
}
