package fr.lantabex.pulsar.directdebit.domain.usecase

import fr.lantabex.pulsar.comm.bapi.services.debiting.IncomeDebitingApi
import fr.lantabex.pulsar.directdebit.configuration.DirectDebitFeatures
import fr.lantabex.pulsar.directdebit.domain.model.DirectDebitDetails
import fr.lantabex.pulsar.directdebit.domain.model.RefundEligibilityType
import fr.lantabex.pulsar.directdebit.domain.model.RefundReasonType
import fr.lantabex.pulsar.directdebit.domain.repository.MandateRepository
import fr.lantabex.pulsar.directdebit.ui.common.DirectDebitType
import fr.lantabex.pulsar.directdebit.ui.main.model.DirectDebitAccountUIModel
import fr.lantabex.pulsar.sdk.configuration.PulsarConfiguration
import fr.lantabex.pulsar.sdk.configuration.isFeatureEnabled
import kotlinx.coroutines.rx3.await

/**
 * Direct debits of one account ([initialize]) and the refund of a received direct debit.
 */
class DirectDebitUseCase(
    private val incomeDebitingApi: IncomeDebitingApi,
    private val mandateRepository: MandateRepository,
    private val configuration: PulsarConfiguration
) {
    private var accountId = ""
    private var hasOtherMandates = false

    fun initialize(accountId: String, type: DirectDebitType) {
        this.accountId = accountId
    }

    /** The direct debits of [type] of the account given to [initialize]. */
    suspend fun getDirectDebits(type: DirectDebitType): List<Any> = when (type) {
        DirectDebitType.COMPANY_MANDATE -> mandateRepository.getCompanyMandates(accountId)
            .also { hasOtherMandates = it.otherMandatesIndicator }.items
        else -> emptyList()
    }

    suspend fun getAccounts(): List<DirectDebitAccountUIModel> = mandateRepository.getAccounts()

    /** Whether the last company mandates loaded came with others besides them. */
    fun hasOtherCompanyMandates(): Boolean = hasOtherMandates

    /** Whether a search or filter is set on the [type] list: none is, no screen of the tree sets one. */
    fun getSearchAndFilter(type: DirectDebitType): Boolean = false

    suspend fun getRefundEligibility(directDebitId: String): RefundEligibilityType =
        RefundEligibilityType.fromCode(
            incomeDebitingApi.getRefundEligibility(directDebitId).await()
                .refundEligibility?.characteristics?.refundPossibilityType?.code
        )

    fun isMentionEnabled(): Boolean = configuration.isFeatureEnabled(DirectDebitFeatures.DIRECT_DEBIT_CONTEST_MENTION)

    suspend fun requestRefund(directDebitId: String, refundReasonType: RefundReasonType) {
        incomeDebitingApi.requestRefund(directDebitId, refundReasonType.code).await()
    }

    suspend fun getDetails(directDebitId: String): DirectDebitDetails {
        val item = incomeDebitingApi.getIncomeDebiting(directDebitId).await()
        return DirectDebitDetails(directDebitId, item.mandateId?.id.orEmpty(), item.accountId?.id.orEmpty())
    }
}
