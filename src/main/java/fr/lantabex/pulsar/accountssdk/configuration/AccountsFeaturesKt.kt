/*
 * Holds the accounts module's built-in configuration helpers: a fixed table that maps each listed
 * AccountsFeatures flag to its default state, and an extension on PulsarConfiguration that finds
 * the module entry named "accounts". The table is a private top-level value, created once when the
 * file's class is first loaded. getFeatureDefaults is its only public way out, so every caller
 * shares the same instance. The two parts do not call each other: findAccountsModule works only on
 * the configuration it is invoked on and reads nothing from the table.
 */
package fr.lantabex.pulsar.accountssdk.configuration

import fr.lantabex.pulsar.sdk.configuration.ModuleConfiguration
import fr.lantabex.pulsar.sdk.configuration.PulsarConfiguration

/**
 * Built with mapOf over Pair entries, which gives a read-only map that keeps the listed order when
 * iterated. Every entry here is false, so featureDefaults[AccountsFeatures.UPCOMING] gives false,
 * while a constant not written in this list gives null rather than false, and getValue on it would
 * throw NoSuchElementException. If the same key appeared twice, the later pair would silently
 * replace the earlier value but keep the first position, so each flag should appear on exactly one
 * line. The "Classic Features" comment only groups lines; entries below it are treated exactly
 * like the ones above.
 */
private val featureDefaults: Map<AccountsFeatures, Boolean> = mapOf(
    AccountsFeatures.TRANSACTION_LIST to false,
    AccountsFeatures.TRANSACTION_DETAIL to false,
    AccountsFeatures.RECATEGORIZATION to false,
    AccountsFeatures.MULTIPLE_RECATEGORIZATION to false,
    AccountsFeatures.GLOBAL_CARD_PAYMENT_TRANSACTION to false,
    AccountsFeatures.HOOK_TRANSFER to false,
    AccountsFeatures.HOOK_CARD to false,
    AccountsFeatures.HOOK_DIRECT_DEBIT to false,
    AccountsFeatures.HOOK_DOCUMENTS to false,
    AccountsFeatures.TRANSACTION_DETAIL_MAP to false,
    AccountsFeatures.TRANSACTION_DETAIL_TAGS to false,
    AccountsFeatures.TRANSACTION_FILTER to false,
    AccountsFeatures.TRANSACTION_ORDERING to false,
    AccountsFeatures.TRANSACTION_DETAIL_ASSIGNMENT to false,
    AccountsFeatures.TRANSACTION_DETAIL_VAT to false,
    AccountsFeatures.AGGREGATION_ADD_BANK to false,
    AccountsFeatures.AGGREGATION_ADD_ACCOUNT to false,
    AccountsFeatures.AGGREGATION_MODIFY_ID to false,
    AccountsFeatures.AGGREGATION_DELETE_BANK to false,
    AccountsFeatures.AGGREGATION_DELETE_PRODUCT to false,
    AccountsFeatures.AGGREGATION_DOWNLOAD_TERMS to false,
    AccountsFeatures.AGGREGATION_SELECT_ACCOUNT_BUSINESS_TYPE to false,
    AccountsFeatures.SEARCH_SINGLE to false,
    AccountsFeatures.SEARCH_MULTI to false,
    AccountsFeatures.ADVANCED_SEARCH to false,
    AccountsFeatures.ACCOUNT_SEARCH to false,
    AccountsFeatures.DISPLAY_CASDEN_POINTS to false,
    AccountsFeatures.DISPLAY_TOTAL_BALANCE to false,
    AccountsFeatures.DISPLAY_SUBSCRIPTION_DATE_ON_DETAILS to false,
    AccountsFeatures.ALWAYS_DISPLAY_CLIENT_LABEL to false,
    AccountsFeatures.SHOW_EXTERNAL_ACCOUNTS to false,
    AccountsFeatures.SHOW_ADVANCED_BANKING_INCITEMENT to false,
    AccountsFeatures.USER_PREFERENCES to false,
    AccountsFeatures.AGGREGATION_CONFIG_EXTRERNAL_ACCOUNTS to false,
    AccountsFeatures.SYNTHESIS_PULL_TO_REFRESH to false,
    AccountsFeatures.MARKETPLACE_ENABLED to false,
    AccountsFeatures.REVOLVING_CREDIT_REDIRECTION_ENABLED to false,
    AccountsFeatures.FETCH_REVOLVING_CREDIT_BALANCE to false,
    AccountsFeatures.DISPLAY_RIB_IBAN to false,
    AccountsFeatures.DISPLAY_SAVINGS_RIB_IBAN to false,
    AccountsFeatures.OPERATION_TICKING to false,
    AccountsFeatures.DOWNLOAD_RIB_IBAN to false,
    AccountsFeatures.PRO_TRANSACTION to false,
    AccountsFeatures.PRO_FUNDING_DETAILS to false,
    AccountsFeatures.DESYNCHRONIZATION_MESSAGE to false,
    AccountsFeatures.DESYNCHRONIZATION_MESSAGE_SAVING to false,
    AccountsFeatures.CUSTOM_VIEWS_DISPLAY to false,
    AccountsFeatures.ORGANIZE_VIEWS to false,
    AccountsFeatures.ADVANCED_SETTINGS to false,
    // Classic Features
    AccountsFeatures.CLASSIC_DETAIL_VIEW_OPERATION to false,
    AccountsFeatures.CLASSIC_TRANSACTION_LIST to false,
    AccountsFeatures.CLASSIC_CREDIT_CARD_LIST to false,
    AccountsFeatures.CLASSIC_CREDIT_CARD_TRANSACTION_LIST to false,
    AccountsFeatures.CLASSIC_UPCOMING to false,
    AccountsFeatures.CLASSIC_UPCOMING_WITHOUT_SYNTHESIS to false,
    AccountsFeatures.CLASSIC_OPERATION_SEARCH to false,
    AccountsFeatures.CLASSIC_OPERATION_FILTER to false,
    AccountsFeatures.CLASSIC_OPERATION_DATE_INTERVAL to false,
    AccountsFeatures.PERSONAL_LOAN_ENABLED to false,
    AccountsFeatures.MORTGAGE_REDIRECTION_ENABLED to false,
    AccountsFeatures.MORTGAGE_DETAIL to false,
    AccountsFeatures.OVERDRAFT_PRO_DISPLAY to false,
    AccountsFeatures.ACTIVATION_POSTPAYMENT to false,
    AccountsFeatures.ACTIVATION_OPTIMIZATION_PAYMENT to false,
    AccountsFeatures.ACTIVATION_OPTIMIZATION_PAYMENT_PRO to false,
    AccountsFeatures.BPCE_PERSONAL_LOAN to false,
    AccountsFeatures.TRANSACTION_FILTER_TAG to false,
    AccountsFeatures.ACCOUNT_LIST_HEADER to false,
    AccountsFeatures.INTERNAL_CUSTOM_VIEW_EDITABLE to false,
    AccountsFeatures.FOREIGN_CURRENCY_AMOUNT to false,
    AccountsFeatures.FOREIGN_CURRENCY_DETAILS to false,
    AccountsFeatures.FORCE_CLASSIC_SYNTHESIS to false,
    AccountsFeatures.BPCE_LEASE_CBM to false,
    AccountsFeatures.BPCE_FACTOR to false,
    AccountsFeatures.CAN_MODIFY_INTERNAL_ACCOUNTS to false,
    AccountsFeatures.DISPLAY_SAVING_DETAILS_TAB to false,
    AccountsFeatures.DISPLAY_CURRENT_DETAILS_TAB to false,
    AccountsFeatures.CARD_INCUR_DETAIL_LOAD_BANK to false,
    AccountsFeatures.DOWNLOAD_HISTORY to false,
    AccountsFeatures.DOWNLOAD_HISTORY_CLASSIC to false,
    AccountsFeatures.DOWNLOAD_TRANSACTION to false,
    AccountsFeatures.DOWNLOAD_TRANSACTION_SAVINGS to false,
    AccountsFeatures.CARD_COLLECTION_DETAIL to false,
    AccountsFeatures.DISPLAY_GLOBAL_DEFERRED_DEBIT to false,
    AccountsFeatures.LIFE_INSURANCE_BPCE_VIE_BALANCE to false,
    AccountsFeatures.LIFE_INSURANCE_CNP_BALANCE to false,
    AccountsFeatures.DISPLAY_INTERSTITIEL_OAV to false,
    AccountsFeatures.DSP2_AGGREGATION to false,
    AccountsFeatures.SYNTHESIS_ACCOUNT_FILTER to false,
    AccountsFeatures.SYNTHESIS_ACCOUNT_OPTIONS to false,
    AccountsFeatures.DISABLE_PROMO_OPTIONS to false,
    AccountsFeatures.NEW_SYNTHESIS_ACTIVATION to false,
    AccountsFeatures.TUTORIAL_B2B_NEW_SYNTHESIS_ACTIVATION to false,
    AccountsFeatures.AUGMENTED_TRANSACTIONS_ACTIVATION to false,
    AccountsFeatures.GROUP_ACCOUNTS to false,
    AccountsFeatures.SHOULD_GROUP_ACCOUNTS_BY_COMPANY to false,
    AccountsFeatures.SHOULD_DISABLE_ACCOUNT_COUNT to false,
    AccountsFeatures.SHOULD_MERGE_FUNDING_ACCOUNTS to false,
    AccountsFeatures.ACCOUNT_SPONSORSHIP to false,
    AccountsFeatures.CLUB_MEMBER to false,
    AccountsFeatures.INVESTOR_PROFILE_SURVEYS to false,
    AccountsFeatures.ENABLE_VAT_RECEIPT_FOR_PRIVATE to false,
    AccountsFeatures.ENABLE_VAT_RECEIPT_FOR_PRO to false,
    AccountsFeatures.OUTSTANDING_CARD_AMOUNT_DISPLAY to false,
    AccountsFeatures.DISPLAY_PRO_STICKER to false,
    AccountsFeatures.DISPLAY_PART_STICKER to false,
    AccountsFeatures.UPCOMING to false,
    AccountsFeatures.SATISFACTION_SURVEY_ACCOUNT to false,
    AccountsFeatures.SHOULD_DISABLE_DEFAULT_VIEW_FILTER to false,
    AccountsFeatures.FUNDING_SYNTHESIS_PROMOTION to false,
    AccountsFeatures.FUNDING_SYNTHESIS_PROMOTION_PRO to false,
    AccountsFeatures.CLASSIC_VIEW to false,
    AccountsFeatures.IS_CLASSIC_SYNTHESIS_ENABLED_WHEN_AUGMENTED_SYNTHESIS_DOWN to false,
    AccountsFeatures.DIGITAL_ASSETS_REDIRECTION_ENABLED to false,
    AccountsFeatures.COACH_FEATURE_ACTIVATION to false,
    AccountsFeatures.COACH_BALANCE_EVOLUTION to false
)

/**
 * Returns the private map itself rather than a copy, so repeated calls give the same object and
 * allocate nothing. Its declared type is the read-only Map interface, which has no put or remove,
 * so callers cannot change the shared defaults through it. A caller that needs different values
 * can derive its own map, for example with plus or toMutableMap, and the defaults seen by everyone
 * else stay unchanged.
 */
fun getFeatureDefaults(): Map<AccountsFeatures, Boolean> = featureDefaults

/**
 * Returns the accounts module from the given configuration
 * Throw a NoSuchElementException if not found
 */
fun PulsarConfiguration.findAccountsModule(): ModuleConfiguration = modules.first { it.name == "accounts" }
