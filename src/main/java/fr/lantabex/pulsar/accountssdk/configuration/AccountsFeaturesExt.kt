/*
 * Turns feature flags from AccountsFeatures and PromoFeatures into named Boolean queries on
 * PulsarConfiguration, so callers ask a question instead of passing a flag key. Most queries are a
 * single isFeatureEnabled lookup. Some combine flags with &&, with the imported synthesis or coach
 * checks, or with an account sub-family, and those are evaluated left to right with
 * short-circuiting. Each call does its lookups again, and no state is kept here.
 */
package fr.lantabex.pulsar.accountssdk.configuration

import fr.lantabex.pulsar.accountssdk.domain.model.AccountSubFamilyType
import fr.lantabex.pulsar.promo.configuration.PromoFeatures
import fr.lantabex.pulsar.sdk.configuration.PulsarConfiguration
import fr.lantabex.pulsar.sdk.configuration.isFeatureEnabled
import fr.lantabex.pulsar.sdk.domain.model.isAugmentedSynthesis
import fr.lantabex.pulsar.sdk.domain.model.isClassicSynthesis
import fr.lantabex.pulsar.sdk.domain.model.isCoachAvailable

/**
 * Each one-line query reads exactly one flag, so renaming or swapping a key changes only the query
 * that uses it.
 */
fun PulsarConfiguration.isAggregationAddBankEnabled() : Boolean = isFeatureEnabled(AccountsFeatures.AGGREGATION_ADD_BANK)

fun PulsarConfiguration.isAggregationDownloadTermsEnabled() : Boolean = isFeatureEnabled(AccountsFeatures.AGGREGATION_DOWNLOAD_TERMS)

fun PulsarConfiguration.isAggregationExternalAccountsConfigEnabled() : Boolean = isFeatureEnabled(AccountsFeatures.AGGREGATION_CONFIG_EXTRERNAL_ACCOUNTS)

fun PulsarConfiguration.isAccountGroupingEnabled() : Boolean = isFeatureEnabled(AccountsFeatures.GROUP_ACCOUNTS)

fun PulsarConfiguration.isAccountSearchEnabled() : Boolean = isFeatureEnabled(AccountsFeatures.ACCOUNT_SEARCH)
    
fun PulsarConfiguration.isAccountsGroupedByCompanyEnabled() : Boolean = isFeatureEnabled(AccountsFeatures.SHOULD_GROUP_ACCOUNTS_BY_COMPANY)
    
fun PulsarConfiguration.isAugmentedTransactionsEnabled() : Boolean = isFeatureEnabled(AccountsFeatures.AUGMENTED_TRANSACTIONS_ACTIVATION)
    
fun PulsarConfiguration.isBpceFactorEnabled() : Boolean = isFeatureEnabled(AccountsFeatures.BPCE_FACTOR)

fun PulsarConfiguration.isBpceLeaseCbmEnabled() : Boolean = isFeatureEnabled(AccountsFeatures.BPCE_LEASE_CBM)

fun PulsarConfiguration.isBpcePersonalLoanEnabled() : Boolean = isFeatureEnabled(AccountsFeatures.BPCE_PERSONAL_LOAN)

fun PulsarConfiguration.isCardHookEnabled() : Boolean = isFeatureEnabled(AccountsFeatures.HOOK_CARD)

fun PulsarConfiguration.isCardIncurDetailBankLoadEnabled() : Boolean = isFeatureEnabled(AccountsFeatures.CARD_INCUR_DETAIL_LOAD_BANK)

fun PulsarConfiguration.isCasdenPointsDisplayEnabled() : Boolean = isFeatureEnabled(AccountsFeatures.DISPLAY_CASDEN_POINTS)

/**
 * Since && binds tighter than ||, this reads as (CHANGELOG and augmented synthesis) or
 * (CHANGELOG_CLASSIC and classic synthesis). Each changelog flag only counts with its own
 * synthesis mode, so CHANGELOG alone under classic synthesis returns false. When a flag is off,
 * its synthesis check is skipped.
 */
fun PulsarConfiguration.isChangelogEnabledForSynthesis() : Boolean = isFeatureEnabled(PromoFeatures.CHANGELOG) && isAugmentedSynthesis() ||
            isFeatureEnabled(PromoFeatures.CHANGELOG_CLASSIC) && isClassicSynthesis()
    
fun PulsarConfiguration.isClassicOperationDateIntervalEnabled() : Boolean = isFeatureEnabled(AccountsFeatures.CLASSIC_OPERATION_DATE_INTERVAL)
    
/**
 * Needs both the search flag and the filter flag. With search on and filter off this returns
 * false, while isClassicOperationSearchEnabled below still returns true.
 */
fun PulsarConfiguration.isClassicOperationSearchAndFilterEnabled() : Boolean = isFeatureEnabled(AccountsFeatures.CLASSIC_OPERATION_SEARCH) &&
            isFeatureEnabled(AccountsFeatures.CLASSIC_OPERATION_FILTER)

fun PulsarConfiguration.isClassicOperationSearchEnabled() : Boolean = isFeatureEnabled(AccountsFeatures.CLASSIC_OPERATION_SEARCH)

fun PulsarConfiguration.isClassicViewEnabled() : Boolean = isFeatureEnabled(AccountsFeatures.CLASSIC_VIEW)

/**
 * Only reads the flag and does not check the state of either synthesis itself.
 */
fun PulsarConfiguration.isClassicSynthesisFallbackEnabled() : Boolean = isFeatureEnabled(
        AccountsFeatures.IS_CLASSIC_SYNTHESIS_ENABLED_WHEN_AUGMENTED_SYNTHESIS_DOWN
    )
    
fun PulsarConfiguration.isCoachFeatureEnabled() : Boolean = isFeatureEnabled(AccountsFeatures.COACH_FEATURE_ACTIVATION)
    
/**
 * The coach flag is checked first, so isCoachAvailable is only called when the feature is switched
 * on. Both must hold for a true result.
 */
fun PulsarConfiguration.isCoachSynthesisAvailable() : Boolean = isCoachFeatureEnabled() && isCoachAvailable()
    
fun PulsarConfiguration.isCustomViewsDisplayEnabled() : Boolean = isFeatureEnabled(AccountsFeatures.CUSTOM_VIEWS_DISPLAY)

fun PulsarConfiguration.isDownloadHistoryEnabled() : Boolean = isFeatureEnabled(AccountsFeatures.DOWNLOAD_HISTORY)
    
fun PulsarConfiguration.isDsp2AggregationEnabled() : Boolean = isFeatureEnabled(AccountsFeatures.DSP2_AGGREGATION)

fun PulsarConfiguration.isExternalAccountsDisplayEnabled() : Boolean = isFeatureEnabled(AccountsFeatures.SHOW_EXTERNAL_ACCOUNTS)
    
fun PulsarConfiguration.isGlobalCardPaymentTransactionEnabled() : Boolean = isFeatureEnabled(AccountsFeatures.GLOBAL_CARD_PAYMENT_TRANSACTION)
    
fun PulsarConfiguration.isInternalCustomViewEditable() : Boolean = isFeatureEnabled(AccountsFeatures.INTERNAL_CUSTOM_VIEW_EDITABLE)
    
fun PulsarConfiguration.isMarketplaceEnabled() : Boolean = isFeatureEnabled(AccountsFeatures.MARKETPLACE_ENABLED)

fun PulsarConfiguration.isMortgageDetailEnabled() : Boolean = isFeatureEnabled(AccountsFeatures.MORTGAGE_DETAIL)

fun PulsarConfiguration.isMortgageRedirectionEnabled() : Boolean = isFeatureEnabled(AccountsFeatures.MORTGAGE_REDIRECTION_ENABLED)

fun PulsarConfiguration.isMultiSearchEnabled() : Boolean = isFeatureEnabled(AccountsFeatures.SEARCH_MULTI)
        
fun PulsarConfiguration.isOperationTickingEnabled() : Boolean = isFeatureEnabled(AccountsFeatures.OPERATION_TICKING)
    
fun PulsarConfiguration.isOutstandingCardAmountDisplayEnabled() : Boolean = isFeatureEnabled(AccountsFeatures.OUTSTANDING_CARD_AMOUNT_DISPLAY)

fun PulsarConfiguration.isPartStickerDisplayEnabled() : Boolean = isFeatureEnabled(AccountsFeatures.DISPLAY_PART_STICKER)
    
/**
 * True only when the flag is on and the sub-family is CREDIT_CONSOMMATION. The flag is always read
 * first. Any other sub-family gives false even with the flag on.
 */
fun PulsarConfiguration.isPersonalLoanForSubFamily(subFamily: AccountSubFamilyType) : Boolean = isFeatureEnabled(
        AccountsFeatures.PERSONAL_LOAN_ENABLED
    ) && subFamily == AccountSubFamilyType.CREDIT_CONSOMMATION

/**
 * Same pattern as the personal-loan check, but tied to PRO_FUNDING_DETAILS and
 * CREDIT_SPECIFIQUE_PRO. Each combination needs both the flag and that exact sub-family.
 */
fun PulsarConfiguration.isProFundingDetailsForSubFamily(subFamily: AccountSubFamilyType) : Boolean = isFeatureEnabled(AccountsFeatures.PRO_FUNDING_DETAILS) &&
            subFamily == AccountSubFamilyType.CREDIT_SPECIFIQUE_PRO
    
fun PulsarConfiguration.isProStickerDisplayEnabled() : Boolean = isFeatureEnabled(AccountsFeatures.DISPLAY_PRO_STICKER)
    
fun PulsarConfiguration.isProTransactionEnabled() : Boolean = isFeatureEnabled(AccountsFeatures.PRO_TRANSACTION)

fun PulsarConfiguration.isRecategorizationEnabled() : Boolean = isFeatureEnabled(AccountsFeatures.RECATEGORIZATION)

fun PulsarConfiguration.isRevolvingCreditBalanceFetchEnabled() : Boolean = isFeatureEnabled(AccountsFeatures.FETCH_REVOLVING_CREDIT_BALANCE)
    
fun PulsarConfiguration.isRevolvingCreditRedirectionEnabled() : Boolean = isFeatureEnabled(AccountsFeatures.REVOLVING_CREDIT_REDIRECTION_ENABLED)
    
/**
 * Reads exactly one of two flags. The default (isSavings = false) reads DISPLAY_RIB_IBAN, and true
 * reads DISPLAY_SAVINGS_RIB_IBAN. Savings display therefore does not depend on the general
 * RIB/IBAN flag.
 */
fun PulsarConfiguration.isRibIbanDisplayEnabled(isSavings: Boolean = false) : Boolean = isFeatureEnabled(
        if (isSavings) AccountsFeatures.DISPLAY_SAVINGS_RIB_IBAN
        else AccountsFeatures.DISPLAY_RIB_IBAN
    )

/**
 * Download has its own flag and is not tied to either display flag above.
 */
fun PulsarConfiguration.isRibIbanDownloadEnabled() : Boolean = isFeatureEnabled(AccountsFeatures.DOWNLOAD_RIB_IBAN)

fun PulsarConfiguration.isSingleSearchEnabled() : Boolean = isFeatureEnabled(AccountsFeatures.SEARCH_SINGLE)
    
fun PulsarConfiguration.isTotalBalanceDisplayEnabled() : Boolean = isFeatureEnabled(AccountsFeatures.DISPLAY_TOTAL_BALANCE)

/**
 * Transaction detail and transaction list below are separate flags, so either can be on without
 * the other.
 */
fun PulsarConfiguration.isTransactionDetailEnabled() : Boolean = isFeatureEnabled(AccountsFeatures.TRANSACTION_DETAIL)
    
fun PulsarConfiguration.isTransactionListEnabled() : Boolean = isFeatureEnabled(AccountsFeatures.TRANSACTION_LIST)
    
fun PulsarConfiguration.isTransferHookEnabled() : Boolean = isFeatureEnabled(AccountsFeatures.HOOK_TRANSFER)

fun PulsarConfiguration.isUpcomingEnabled() : Boolean = isFeatureEnabled(AccountsFeatures.UPCOMING)
    
fun PulsarConfiguration.isUserPreferencesEnabled() : Boolean = isFeatureEnabled(AccountsFeatures.USER_PREFERENCES)

/**
 * Needs ORGANIZE_VIEWS plus both custom-view queries above, checked in that order. Turning off
 * custom-view display or internal editability also disables organisation, even when ORGANIZE_VIEWS
 * is on.
 */
fun PulsarConfiguration.isViewsOrganizationEnabled() : Boolean = isFeatureEnabled(AccountsFeatures.ORGANIZE_VIEWS) &&
            isCustomViewsDisplayEnabled() &&
            isInternalCustomViewEditable()
