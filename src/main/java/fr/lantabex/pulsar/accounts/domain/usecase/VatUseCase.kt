package fr.lantabex.pulsar.accounts.domain.usecase

import fr.lantabex.pulsar.sdk.domain.model.amount.Amount
import kotlinx.coroutines.rx3.await
import java.text.NumberFormat
import java.util.Locale

/** Where handling a transaction's VAT starts: entering its rates, or the summary of those entered. */
sealed interface VatStep {
    data object ManualEntry : VatStep
    data object Summary : VatStep
}

/** A transaction's VAT, as the user declares it on a professional account. */
class VatUseCase(private val transactionDetailsUseCase: TransactionDetailsUseCase) {

    /** The summary once the transaction has VAT rates; their entry otherwise. */
    suspend fun getVatStep(transactionId: String): VatStep =
        if (transactionDetailsUseCase.getTransaction(transactionId).await().vatRates.isEmpty()) {
            VatStep.ManualEntry
        } else {
            VatStep.Summary
        }
}

/** An amount of the VAT rows, in euros: 15.5 gives "15,50 €". */
fun formatVatAmount(amount: Double): String = Amount(amount).formatted()

/** A VAT rate in percent: 5.5 gives "5,5 %", 20.0 gives "20 %". */
fun formatVatRate(rate: Double): String =
    NumberFormat.getInstance(Locale.FRANCE).apply { maximumFractionDigits = 2 }.format(rate) + " %"
