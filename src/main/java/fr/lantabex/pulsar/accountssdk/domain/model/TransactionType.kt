package fr.lantabex.pulsar.accountssdk.domain.model

/**
 * The kind of a transaction, from the augmented transaction's type [code] and the sign of its
 * amount ([sign]); a code shared by an incoming and an outgoing kind is told apart by the sign.
 */
enum class TransactionType(val code: Int?, private val sign: SignMask) {
    ChequeDeposit(1, SignMask.Any),
    ChequeIssued(2, SignMask.Any),
    DirectDebitIn(3, SignMask.Positive),
    DirectDebitOut(3, SignMask.Negative),
    CardPaymentIn(4, SignMask.Positive),
    CardPaymentOut(4, SignMask.Negative),
    CardRefund(5, SignMask.Any),
    TransferIn(6, SignMask.Positive),
    TransferOut(6, SignMask.Negative),
    TransferInInternal(7, SignMask.Positive),
    TransferOutInternal(7, SignMask.Negative),
    TransferInExternal(8, SignMask.Positive),
    TransferOutExternal(8, SignMask.Negative),
    MoneyWithdrawal(9, SignMask.Any),
    MoneyDeposit(10, SignMask.Any),
    LoanIn(11, SignMask.Positive),
    LoanOut(11, SignMask.Negative),
    DomiciliedBills(12, SignMask.Any),
    RecoveredBillOfExchange(13, SignMask.Any),
    ChargesAndReversals(14, SignMask.Any),
    Others(null, SignMask.Any);

    /** Whether [amount]'s sign fits this kind; a missing amount fits only the kinds of any sign. */
    fun matchesAmount(amount: Double?): Boolean = when (sign) {
        SignMask.Any -> true
        SignMask.Positive -> amount != null && amount >= 0
        SignMask.Negative -> amount != null && amount < 0
    }
}
