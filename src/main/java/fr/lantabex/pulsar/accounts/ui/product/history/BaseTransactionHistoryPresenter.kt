package fr.lantabex.pulsar.accounts.ui.product.history

import fr.lantabex.pulsar.promo.ui.model.Promo
import fr.lantabex.pulsar.sdk.ui.BasePresenter
import fr.lantabex.pulsar.sdk.ui.pagination.Pagination

/**
 * Base presenter for the transaction history screen
 */
interface BaseTransactionHistoryPresenter<V> : BasePresenter<V>, Pagination {
    /**
     * Track opening of transaction history
     *
     * @param hasDeferrableTransaction Transaction deferral
     * @param hasOptimizableTransaction Transaction optimization
     * @param canBepromoted Promo activation
     * @param hasOverdraftAlert Overdraft alert confirmation
     * @param accountTypeTag Account type tag
     * @param isPfmSynchronized Indicates if PFM is synchronized
     */
    @Suppress("LongParameterList")
    fun tag(
        hasDeferrableTransaction: Boolean,
        hasOptimizableTransaction: Boolean,
        canBepromoted: Boolean,
        hasOverdraftAlert: Boolean,
        accountTypeTag: String?,
        isPfmSynchronized: Boolean? = null,
    )
    /**
     * On promo clicked
     */
    fun onPromoClick()

    /**
     * Triggered when promo is closed
     *
     * @param promo Promo to be closed
     */
    fun onPromoClosed(promo: Promo.Contract)
}
