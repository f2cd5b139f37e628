package fr.lantabex.pulsar.accounts.ui.product.history

import fr.lantabex.pulsar.accounts.domain.usecase.synthesis.SynthesisHelper
import fr.lantabex.pulsar.accounts.ui.synthesis.helper.AutoPromoHelper
import fr.lantabex.pulsar.accountssdk.configuration.AccountsFeatures
import fr.lantabex.pulsar.promo.ui.model.DeepLinkAction
import fr.lantabex.pulsar.promo.ui.model.Promo
import fr.lantabex.pulsar.promo.utils.PromoTagHelper
import fr.lantabex.pulsar.sdk.configuration.PulsarConfiguration
import fr.lantabex.pulsar.sdk.configuration.isFeatureEnabled
import fr.lantabex.pulsar.sdk.ui.AbstractPresenter
import fr.lantabex.pulsar.sdk.ui.BaseView
import fr.lantabex.pulsar.sdk.utils.analytics.TagManager
import fr.lantabex.pulsar.sdk.utils.extension.kotlin.orZero
import fr.lantabex.pulsar.sdk.utils.scheduler.SchedulerProvider
import io.reactivex.rxjava3.core.Single
import java.util.Optional
import kotlin.jvm.optionals.getOrNull
import kotlin.math.abs

/**
 * Implementation for the transaction history
 * Implement transaction history features and behaviors
 * This is abstracted class that can be used to build new screen for transaction history's families
 *
 * @param scheduler Scheduler provider
 * @param configuration Pulsar configuration
 * @param tagManager Tag manager
 * @param tagHelper Promo tag helper
 * @param synthesisHelper Synthesis helper
 * @param autoPromoHelper PromoHelper
 * @param optionalPromo Optional promo
 */
@Suppress("NumberOfPublicFunctions")
abstract class AbstractTransactionHistoryPresenter<V : BaseView<*>>(
    scheduler: SchedulerProvider,
    private val configuration: PulsarConfiguration,
    private val tagManager: TagManager,
    private val tagHelper: PromoTagHelper,
    private val synthesisHelper: SynthesisHelper,
    private val autoPromoHelper: AutoPromoHelper,
    optionalPromo: Optional<Promo.Contract>
) : AbstractPresenter<V>(scheduler), BaseTransactionHistoryPresenter<V> {
    /**
     * Mutable so that closing the banner drops it; once null, tagging, clicks and
     * managePromoContract all act as if no promo was given.
     */
    private var promo = optionalPromo.getOrNull()

    /**
     * Defines whether the expected page load tracking event has been triggered yet or not
     */
    private var pageLoadPending = true
    /**
     * Build custom event list
     */
    private fun buildEventList(
        hasDeferrableTransaction: Boolean,
        hasOptimizableTransaction: Boolean,
        canBePromoted: Boolean,
        hasOverdraftAlert: Boolean,
    ): List<String> =
        listOfNotNull(
            "event236".takeIf { hasOptimizableTransaction },
            "event181".takeIf { hasDeferrableTransaction },
            "event284".takeIf { hasOverdraftAlert },
            "event289".takeIf { canBePromoted },
        )

    open val isTransactionFilterEnabled: Boolean
        get() = configuration.isFeatureEnabled(AccountsFeatures.TRANSACTION_FILTER)

    open fun managePromoContract(accountId: String?): Single<Optional<Promo.Contract>> {
        // Without a promo, the result is an empty Optional and no account is fetched.
        val promo = promo ?: return Single.just(Optional.empty())
        val deepLinkAction = promo.action
        return if (!promo.isOverloadEnabled || deepLinkAction !is DeepLinkAction || accountId == null) {
            // If overload is disabled, the action is not a deep link or no account is given, return the promo as is
            Single.just(Optional.of(promo))
        } else {
            // The account is fetched only when overload is enabled, the action is a deep link and
            // an account id is given.
            synthesisHelper.getAccountById(accountId)
                .map { account ->
                    val deepLink = deepLinkAction.url.plus("&balance=${abs(account.balance?.amount.orZero())}")
                    // Balance is appended as its absolute value, and a null amount becomes zero: a
                    // balance of -42 adds "&balance=42". The copy is returned but never stored in
                    // the promo field.
                    Optional.of(promo.copy(action = deepLinkAction.copy(url = deepLink)))
                }
        }
    }

    /** Shows the screen again, e.g. once the promo is closed. */
    protected abstract fun refreshView()

    /**
     * Lets subclasses re-arm the one-shot page load tag, for example after a reload.
     */
    protected fun setPageLoadPending(pending: Boolean) {
        pageLoadPending = pending
    }

    open fun isAccountFeatureEnabled(): Boolean =
        configuration.modules.any { it.name == "accounts" }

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
    override fun tag(
        hasDeferrableTransaction: Boolean,
        hasOptimizableTransaction: Boolean,
        canBepromoted: Boolean,
        hasOverdraftAlert: Boolean,
        accountTypeTag: String?,
        isPfmSynchronized: Boolean?,
    ) {
        // This event does not contain any second level identifier and should be sent only once
        if (pageLoadPending) {
            // Cleared before anything is sent, so repeated tag() calls send nothing until
            // setPageLoadPending(true) is called.
            pageLoadPending = false
            promo?.let(autoPromoHelper::trackPromoDisplay)
            val eventList = buildEventList(
                hasDeferrableTransaction = hasDeferrableTransaction,
                hasOptimizableTransaction = hasOptimizableTransaction,
                canBePromoted = canBepromoted,
                hasOverdraftAlert = hasOverdraftAlert,
            )
            // A null value means PFM does not apply. It is tagged separately from false.
            val pfmSynchronizationStatus = when (isPfmSynchronized) {
                null -> "non concerne"
                true -> "synchronise"
                false -> "desynchronise"
            }
            // The account nature and event list are left out when empty, but the synchronisation
            // status is always sent. Promo params are added last and only when a promo is present.
            val tagParams = listOfNotNull(
                if (!accountTypeTag.isNullOrEmpty()) "custom.natureCompte" to accountTypeTag else null,
                if (eventList.isNotEmpty()) "event.event_name" to eventList.joinToString(",") else null,
                "custom.menigaSynchronisation" to pfmSynchronizationStatus,
            ) + autoPromoHelper.getPromoTagParams(listOfNotNull(promo))
            tagManager.trackEvent(
                eventName = "comptes_application_Pageload_comptes_detail_onglethistorique",
                params = *tagParams.toTypedArray(),
                pageName = "",
            )
        }
    }

    override fun onPromoClick() {
        promo?.let { promo ->
            if (promo.isOverloadEnabled) {
                // This extra click event is sent only for promos whose overload is enabled.
                tagManager.trackEvent("comptes_application_Clickevent_comptes_detail_onglethistoriqueevent141")
            }
            autoPromoHelper.trackPromoClick(promo, listOf(promo))
        }
    }

    override fun onPromoClosed(promo: Promo.Contract) {
        tagManager.trackEvent(
            eventName = "autopromo_application_Clickevent_fermeturebanniere",
            params = *arrayOf(
                "vignetteListe" to tagHelper.getVignetteList(listOf(promo)),
                "vignetteListe3" to tagHelper.getVignetteList3(listOf(promo)),
            ),
        )
        autoPromoHelper.closePromo(promo)
        // Cleared before refreshView so the redrawn view and later calls no longer see the closed
        // promo.
        this.promo = null
        refreshView()
    }
}
