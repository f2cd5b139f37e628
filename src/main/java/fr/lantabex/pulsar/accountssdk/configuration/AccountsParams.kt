/*
 * Names the accounts module's configuration parameters as enum constants, each bound to a
 * path-style key string that it returns through the TechnicalKey contract.
 */
package fr.lantabex.pulsar.accountssdk.configuration

import fr.lantabex.pulsar.sdk.configuration.TechnicalKey

enum class AccountsParams(private val paramKey: String) : TechnicalKey {

    AGGREGATION_TERMS_URL_KEY("urlKeys/accountAggregCguUrlKey"),
    MORTGAGE_WEBVIEW_URL_KEY("urlKeys/webViewMortgageUrlKey"),
    BPCE_PERSONAL_LOAN_URL_KEY("urlKeys/bpcePersonalLoanUrlKey"),
    BPCE_LEASE_CBM_URL_KEY("urlKeys/bpceLeaseCbmUrlKey"),
    OPTIMIZATION_PAYMENT_URL_KEY("urlKeys/optimizationPaymentUrlKey"),
    OPTIMIZATION_PAYMENT_PRO_URL_KEY("urlKeys/optimizationPaymentProUrlKey"),
    PROMO_SAD_URL_KEY("urlKeys/promoRevolvingCreditUrlKey"),
    CLUB_MEMBER_URL_KEY("urlKeys/clubMemberUrlKey"),

    /**
     * From here on the constants mix the "Account/" and "urlKeys/" prefixes, so the prefix, not
     * the position in the list, tells which group a key belongs to.
     */
    AGGREGATION_BASE_URL("Account/AggregationBaseUrl"),
    ACCOUNT_HEADER_PICTURE_URL_KEY("urlKeys/accountHeaderPictureUrl"),
    BPCE_FACTOR_URL_KEY("urlKeys/bpceFactorUrlKey"),
    FUNDING_SYNTHESIS_PROMOTION_URL_KEY("urlKeys/fundingSynthesisPromotionUrlKey"),
    AUGMENTED_PAGINATION_SIZE("Account/AugmentedPaginationSize"),
    CLASSIC_PAGINATION_SIZE("Account/ClassicPaginationSize"),
    SATISFACTION_SURVEY_RANDOM("Account/SatisfactionSurveyRandom"),
    SATISFACTION_SURVEY_RANDOM_EI("Account/SatisfactionSurveyRandomEI"),
    SATISFACTION_SURVEY_DURATION("Account/SatisfactionSurveyDuration"),
    IS_SORTING_BY_ACCOUNTING_DATE("Account/isSortedByAccountingDate"),
    /**
     * This lone semicolon ends the constant list and is required because the enum body goes on to
     * declare a member.
     */
    ;

    /**
     * Never returns null here, even though the signature allows it, because every constant passes
     * a non-null String.
     */
    override fun getParamKey(): String? = paramKey
}
