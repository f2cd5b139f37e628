/*
 * Lists the switchable features of the accounts module, with each constant implementing
 * ConfigurationKey so it can be passed wherever that interface is expected. Most constants carry a
 * fixed, path-like key string under an "Account/" or "Coach/" prefix. The key goes in through the
 * private constructor parameter and is read back only through getParamKey. Three constants pass no
 * string and so report a null key. The enum has no mutable state, and each constant's key is fixed
 * where it is declared.
 */
package fr.lantabex.pulsar.accountssdk.configuration

import fr.lantabex.pulsar.sdk.configuration.ConfigurationKey

/**
 * The list of [ConfigurationKey] a client can use to configure
 * his application.
 */
enum class AccountsFeatures(private val paramKey: String? = null) :
    ConfigurationKey {

    /**
     * Key strings are written out by hand and are not derived from the constant names. Renaming a
     * constant leaves the key it reports unchanged, and the enum does not stop two constants from
     * sharing the same key.
     */
    TRANSACTION_LIST("Account/TransactionList"),
    TRANSACTION_DETAIL("Account/TransactionDetail"),
    RECATEGORIZATION("Account/Recategorization"),
    MULTIPLE_RECATEGORIZATION("Account/MultipleRecategorization"),
    GLOBAL_CARD_PAYMENT_TRANSACTION("Account/GlobalCardPaymentTransaction"),
    HOOK_TRANSFER("Account/HookTransfer"),
    HOOK_CARD("Account/HookCard"),
    HOOK_DIRECT_DEBIT("Account/HookDirectDebit"),
    HOOK_DOCUMENTS("Account/HookDocuments"),
    TRANSACTION_DETAIL_MAP("Account/TransactionDetailMap"),
    TRANSACTION_DETAIL_TAGS("Account/TransactionDetailTags"),
    TRANSACTION_FILTER("Account/TransactionFilter"),
    TRANSACTION_DETAIL_ASSIGNMENT("Account/TransactionDetailAssignment"),
    TRANSACTION_DETAIL_VAT("Account/TransactionDetailVat"),
    /**
     * The constant name is singular but its key is the plural "Account/TransactionsOrdering". The
     * reported key is always the string literal, never the name.
     */
    TRANSACTION_ORDERING("Account/TransactionsOrdering"),

    AGGREGATION_ADD_BANK("Account/AggregationAddBank"),
    AGGREGATION_ADD_ACCOUNT("Account/AggregationAddAccount"),
    AGGREGATION_MODIFY_ID("Account/AggregationModifyId"),
    AGGREGATION_DELETE_BANK("Account/AggregationDeleteBank"),
    AGGREGATION_DELETE_PRODUCT("Account/AggregationDeleteProduct"),
    /**
     * Unlike its neighbours, this key has no "Aggregation" segment: the constant reports
     * "Account/DownloadTerms".
     */
    AGGREGATION_DOWNLOAD_TERMS("Account/DownloadTerms"),
    AGGREGATION_CONFIG_EXTRERNAL_ACCOUNTS("Account/AggregationConfigExternalAccounts"),
    AGGREGATION_SELECT_ACCOUNT_BUSINESS_TYPE("Account/AggregationSelectAccountBusinessType"),

    SEARCH_SINGLE("Account/SearchSingle"),
    SEARCH_MULTI("Account/SearchMulti"),
    ACCOUNT_SEARCH("Account/AccountSearch"),
    ADVANCED_SEARCH("Account/AdvancedSearch"),

    DISPLAY_CASDEN_POINTS("Account/DisplayCasdenPoints"),
    DISPLAY_TOTAL_BALANCE("Account/DisplayTotalBalance"),
    DISPLAY_SUBSCRIPTION_DATE_ON_DETAILS("Account/DisplaySubscriptionDateOnDetails"),
    SHOW_EXTERNAL_ACCOUNTS("Account/ShowExternalAccounts"),
    /**
     * The segment after the slash starts with a lower-case letter. The string is returned exactly
     * as written, because nothing in this enum normalises case.
     */
    SHOW_ADVANCED_BANKING_INCITEMENT("Account/showAdvancedBankingIncitement"),
    USER_PREFERENCES("Account/UserPreferences"),
    SYNTHESIS_PULL_TO_REFRESH("Account/SynthesisPullToRefresh"),

    MARKETPLACE_ENABLED("Account/MarketplaceEnabled"),

    REVOLVING_CREDIT_REDIRECTION_ENABLED("Account/RevolvingCreditRedirectionEnabled"),
    FETCH_REVOLVING_CREDIT_BALANCE("Account/FetchRevolvingCreditBalance"),

    DISPLAY_RIB_IBAN("Account/DisplayRibIban"),
    DISPLAY_SAVINGS_RIB_IBAN("Account/DisplaySavingsRibIban"),
    OPERATION_TICKING("Account/OperationTicking"),

    DOWNLOAD_RIB_IBAN("Account/DownloadRibIban"),
    DOWNLOAD_HISTORY("Account/DownloadHistory"),
    DOWNLOAD_HISTORY_CLASSIC("Account/DownloadHistoryClassic"),
    DOWNLOAD_TRANSACTION("Account/DownloadTransaction"),
    DOWNLOAD_TRANSACTION_SAVINGS("Account/DownloadTransactionSavings"),

    PRO_TRANSACTION("Account/ProTransaction"),

    DESYNCHRONIZATION_MESSAGE("Account/DesynchronizationMessage"),
    DESYNCHRONIZATION_MESSAGE_SAVING("Account/DesynchronizationMessageSaving"),

    CUSTOM_VIEWS_DISPLAY("Account/CustomViewsDisplay"),
    ORGANIZE_VIEWS("Account/OrganizeViews"),

    MORTGAGE_REDIRECTION_ENABLED("Account/MortgageRedirectionEnabled"),
    MORTGAGE_DETAIL("Account/MortgageDetail"),

    FORCE_CLASSIC_SYNTHESIS("Account/ForceClassicSynthesis"),
    ADVANCED_SETTINGS("Account/AdvancedSettings"),

    CLASSIC_DETAIL_VIEW_OPERATION("Account/ClassicDetailViewOperation"),
    CLASSIC_TRANSACTION_LIST("Account/ClassicTransactionList"),
    CLASSIC_CREDIT_CARD_LIST("Account/ClassicCreditCardList"),
    CLASSIC_CREDIT_CARD_TRANSACTION_LIST("Account/ClassicCreditCardTransactionList"),
    CLASSIC_UPCOMING("Account/ClassicUpcoming"),

    /**
     * These three keys drop the "Classic" part of their constant names. For example,
     * CLASSIC_OPERATION_FILTER reports "Account/OperationListFilter".
     */
    CLASSIC_OPERATION_SEARCH("Account/OperationSearch"),
    CLASSIC_OPERATION_FILTER("Account/OperationListFilter"),
    CLASSIC_OPERATION_DATE_INTERVAL("Account/OperationDateInterval"),

    PERSONAL_LOAN_ENABLED("Account/PersonalLoanEnabled"),
    OVERDRAFT_PRO_DISPLAY("Account/OverdraftProDisplay"),
    DISPLAY_AUTHORIZED_OVERDRAFT_WHEN_ZERO("Account/DisplayAuthorizedOverdraftWhenZero"),

    ACTIVATION_POSTPAYMENT("Account/ActivationPostpayment"),
    ACTIVATION_OPTIMIZATION_PAYMENT("Account/ActivationOptimizationPayment"),
    ACTIVATION_OPTIMIZATION_PAYMENT_PRO("Account/ActivationOptimizationPaymentPro"),

    BPCE_PERSONAL_LOAN("Account/BpcePersonalLoan"),
    TRANSACTION_FILTER_TAG("Account/TransactionFilterTag"),

    ACCOUNT_LIST_HEADER("Account/AccountListHeader"),

    /**
     * Like a few other keys in this list, these use lower camel case after the slash, exactly as
     * the literals read.
     */
    FOREIGN_CURRENCY_AMOUNT("Account/foreignCurrencyAmount"),
    FOREIGN_CURRENCY_DETAILS("Account/foreignCurrencyDetails"),
    BPCE_LEASE_CBM("Account/bpceLeaseCbm"),
    BPCE_FACTOR("Account/bpceFactor"),

    CAN_MODIFY_INTERNAL_ACCOUNTS("Account/canModifyInternalAccounts"),
    DISPLAY_SAVING_DETAILS_TAB("Account/DisplaySavingDetailsTab"),
    DISPLAY_CURRENT_DETAILS_TAB("Account/DisplayCurrentDetailsTab"),

    ALWAYS_DISPLAY_CLIENT_LABEL("Account/AlwaysDisplayClientLabel"),
    PRO_FUNDING_DETAILS("Account/ProFundingDetails"),
    CARD_COLLECTION_DETAIL("Account/CardCollectionDetail"),

    DISPLAY_GLOBAL_DEFERRED_DEBIT("Account/DisplayGlobalDeferredDebit"),

    LIFE_INSURANCE_BPCE_VIE_BALANCE("Account/LifeInsuranceBpceVieBalance"),
    LIFE_INSURANCE_CNP_BALANCE("Account/LifeInsuranceCnpBalance"),

    DISPLAY_INTERSTITIEL_OAV("Account/DisplayInterstitielOav"),

    DSP2_AGGREGATION("Account/Dsp2Aggregation"),

    SYNTHESIS_ACCOUNT_FILTER("Account/SynthesisAccountFilter"),
    SYNTHESIS_ACCOUNT_OPTIONS("Account/SynthesisAccountOptions"),
    DISABLE_PROMO_OPTIONS("Account/DisablePromoOptions"),

    NEW_SYNTHESIS_ACTIVATION("Account/NewSynthesisActivation"),
    TUTORIAL_B2B_NEW_SYNTHESIS_ACTIVATION("Account/TutorialB2BNewSynthesisActivation"),

    AUGMENTED_TRANSACTIONS_ACTIVATION("Account/AugmentedTransactionsActivation"),

    GROUP_ACCOUNTS("Account/GroupAccounts"),

    SHOULD_GROUP_ACCOUNTS_BY_COMPANY("Account/ShouldGroupAccountsByCompany"),
    SHOULD_DISABLE_ACCOUNT_COUNT("Account/ShouldDisableAccountCount"),
    SHOULD_MERGE_FUNDING_ACCOUNTS("Account/ShouldMergeFundingAccounts"),

    ACCOUNT_SPONSORSHIP("Account/AccountSponsorship"),
    CLUB_MEMBER("Account/ClubMember"),
    INVESTOR_PROFILE_SURVEYS("Account/InvestorProfileSurveys"),

    ENABLE_VAT_RECEIPT_FOR_PRIVATE("Account/EnableVatReceiptForPrivate"),
    ENABLE_VAT_RECEIPT_FOR_PRO("Account/EnableVatReceiptForPro"),

    OUTSTANDING_CARD_AMOUNT_DISPLAY("Account/OutstandingCardAmountDisplay"),

    DISPLAY_PRO_STICKER("Account/DisplayProSticker"),
    DISPLAY_PART_STICKER("Account/DisplayPartSticker"),
    UPCOMING("Account/Upcoming"),
    SATISFACTION_SURVEY_ACCOUNT("Account/SatisfactionSurveyAccount"),
    /**
     * The constant name begins with SHOULD_, but its key is "Account/DisableDefaultViewFilter",
     * without that word.
     */
    SHOULD_DISABLE_DEFAULT_VIEW_FILTER("Account/DisableDefaultViewFilter"),

    FUNDING_SYNTHESIS_PROMOTION("Account/FundingSynthesisPromotion"),
    FUNDING_SYNTHESIS_PROMOTION_PRO("Account/FundingSynthesisPromotionPro"),

    CLASSIC_VIEW("Account/ClassicView"),
    IS_CLASSIC_SYNTHESIS_ENABLED_WHEN_AUGMENTED_SYNTHESIS_DOWN("Account/isClassicSynthesisEnabledWhenAugmentedSynthesisDown"),
    DIGITAL_ASSETS_REDIRECTION_ENABLED("Account/DigitalAssetsRedirectionEnabled"),
    DIGITAL_ASSETS_BALANCE("Account/DigitalAssetsBalance"),

    // Features without a configuration key
    CLASSIC_UPCOMING_WITHOUT_SYNTHESIS,
    /**
     * This constant, CLASSIC_UPCOMING_WITHOUT_SYNTHESIS and the next one pass no argument. Their
     * paramKey therefore falls back to the null default, and getParamKey returns null for all
     * three.
     */
    CARD_INCUR_DETAIL_LOAD_BANK,
    INTERNAL_CUSTOM_VIEW_EDITABLE,

    /**
     * From here to the end, keys start with "Coach/" rather than "Account/", so the prefix alone
     * does not identify every constant of this enum.
     */
    COACH_FEATURE_ACTIVATION("Coach/CoachFeature"),
    COACH_FEATURE_FROM_SETTINGS("Coach/CoachFeatureFromSettings"),
    /**
     * This semicolon ends the constant list, and Kotlin requires it because the enum body goes on
     * to declare a member.
     */
    COACH_BALANCE_EVOLUTION("Coach/BalanceEvolution");

    /**
     * Implements the ConfigurationKey accessor by returning the constructor value unchanged: a
     * string for keyed constants and null for the three declared without one. Ordinals follow
     * declaration order, so inserting a constant above others shifts the ordinal of every later
     * one.
     */
    override fun getParamKey(): String? = paramKey

}
