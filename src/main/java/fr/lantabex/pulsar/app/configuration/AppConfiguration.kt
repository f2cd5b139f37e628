/*
 * Builds the app's configuration for each module as a Koin single named after that module's
 * configuration. Each single starts from the module's default object and goes through turningOn.
 * turningOn copies the object with the listed keys set to true and with either the given params or
 * the old ones. addresses turns a list of paths into a live map, and its values are rebuilt from
 * the Koin network-domain property on every read. Each single runs its lambda only when Koin first
 * resolves it.
 */
package fr.lantabex.pulsar.app.configuration

import fr.lantabex.pulsar.accounts.configuration.accountsConfiguration
import fr.lantabex.pulsar.accountssdk.configuration.AccountsFeatures
import fr.lantabex.pulsar.accountssdk.configuration.AccountsParams
import fr.lantabex.pulsar.appcommon.configuration.appCommonConfiguration
import fr.lantabex.pulsar.appcommon.ui.extra.ExtraMenuFeatures
import fr.lantabex.pulsar.assistance.configuration.AssistanceFeatures
import fr.lantabex.pulsar.cards.configuration.CardFeatures
import fr.lantabex.pulsar.cards.configuration.CardParams
import fr.lantabex.pulsar.cards.configuration.cardConfiguration
import fr.lantabex.pulsar.checkbook.configuration.CheckbookFeatures
import fr.lantabex.pulsar.checkbook.configuration.checkbookConfiguration
import fr.lantabex.pulsar.contact.configuration.ContactFeatures
import fr.lantabex.pulsar.contact.configuration.contactConfiguration
import fr.lantabex.pulsar.directdebit.configuration.DirectDebitFeatures
import fr.lantabex.pulsar.directdebit.configuration.directDebitConfiguration
import fr.lantabex.pulsar.edocumentsred.configuration.EdocumentsFeatures
import fr.lantabex.pulsar.edocumentsred.configuration.edocumentsConfiguration
import fr.lantabex.pulsar.insurancesred.configuration.InsurancesParams
import fr.lantabex.pulsar.insurancesred.configuration.insurancesModuleConfiguration
import fr.lantabex.pulsar.login.configuration.LoginFeatures
import fr.lantabex.pulsar.login.configuration.loginConfiguration
import fr.lantabex.pulsar.promo.configuration.PromoFeatures
import fr.lantabex.pulsar.promo.configuration.promoConfiguration
import fr.lantabex.pulsar.sdk.configuration.ConfigurationKey
import fr.lantabex.pulsar.sdk.configuration.ModuleConfiguration
import fr.lantabex.pulsar.sdk.configuration.NETWORK_DOMAIN_PROPERTY
import fr.lantabex.pulsar.sdk.configuration.TechnicalKey
import fr.lantabex.pulsar.securpass.configuration.SecurPassFeatures
import fr.lantabex.pulsar.securpass.configuration.securPassConfiguration
import fr.lantabex.pulsar.transfer.configuration.TransfersFeatures
import fr.lantabex.pulsar.transfer.configuration.transferConfiguration
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import org.koin.dsl.module
import fr.lantabex.pulsar.assistance.configuration.configuration as assistanceConfiguration

/**
 * The app's configuration: over each module's defaults (every feature off), the features whose
 * screens and code are in the build are on, and the parameters their screens read get addresses
 * under the network domain. A feature whose destination is not in the tree stays off (README, "The
 * app's configuration"). Loaded after the modules, each replaces the module's default under its
 * name; the login module, which has no Koin module, is registered here.
 */
val appConfigurationModule = module {
    // The lambda's receiver is the Koin Scope, which is what addresses is called on and what its
    // map keeps, so it can read properties later.
    single(named(accountsConfiguration.name)) {
        // Keys not listed keep their default value, since + only overwrites the listed keys. For
        // example, defaults {A=false, B=false} with A turned on give {A=true, B=false}.
        accountsConfiguration.turningOn(
            AccountsFeatures.TRANSACTION_DETAIL, AccountsFeatures.TRANSACTION_DETAIL_MAP, AccountsFeatures.OPERATION_TICKING,
            AccountsFeatures.TRANSACTION_DETAIL_ASSIGNMENT, AccountsFeatures.RECATEGORIZATION, AccountsFeatures.MULTIPLE_RECATEGORIZATION,
            AccountsFeatures.DOWNLOAD_TRANSACTION, AccountsFeatures.DOWNLOAD_TRANSACTION_SAVINGS, AccountsFeatures.CARD_COLLECTION_DETAIL,
            AccountsFeatures.ENABLE_VAT_RECEIPT_FOR_PRIVATE, AccountsFeatures.ENABLE_VAT_RECEIPT_FOR_PRO, AccountsFeatures.DISPLAY_RIB_IBAN,
            params = addresses(
                AccountsParams.OPTIMIZATION_PAYMENT_URL_KEY to "/ymodule/optimizationPayment",
                AccountsParams.OPTIMIZATION_PAYMENT_PRO_URL_KEY to "/ymodule/optimizationPaymentPro",
                AccountsParams.ACCOUNT_HEADER_PICTURE_URL_KEY to "/files/synthesis-header.png",
            )
        )
    }
    // Passing params replaces the module's whole default params map, which is not merged with it.
    // After this, the card configuration's params hold only these two keys.
    single(named(cardConfiguration.name)) {
        cardConfiguration.turningOn(
            CardFeatures.CARD_FEATURE_ALL_USERS_B2B, CardFeatures.CARD_FEATURE_AUTOPROMOTION, CardFeatures.CARD_FEATURE_ECB,
            CardFeatures.CARD_FEATURE_GOOGLE_APP_TO_APP_VERIFICATION, CardFeatures.CARD_FEATURE_SAMSUNG_ENROLLMENT,
            params = addresses(
                CardParams.CARD_ECB_EULA to "/files/cgu-ecard.pdf",
                CardParams.CARD_GOOGLE_PAY_RGPD to "/files/google-pay-rgpd.pdf",
            )
        )
    }
    // No params are given, so turningOn keeps the assistance configuration's own params unchanged.
    single(named(assistanceConfiguration.name)) {
        assistanceConfiguration.turningOn(
            AssistanceFeatures.ASSISTANCE_FEATURE, AssistanceFeatures.ASSISTANCE_CHECKBOOK_ANCHOR, AssistanceFeatures.ASSISTANCE_DOCUMENTS_ANCHOR,
            AssistanceFeatures.ASSISTANCE_DIRECT_DEBIT_ANCHOR, AssistanceFeatures.ASSISTANCE_SPEAK_TO_ASSISTANCE,
        )
    }
    single(named(contactConfiguration.name)) {
        contactConfiguration.turningOn(
            ContactFeatures.ACCESS_EXTRA_MENU, ContactFeatures.AGENCIES_CASH_MACHINE, ContactFeatures.CALL, ContactFeatures.DISPLAY_PHONE_ADVISOR,
            ContactFeatures.DISPLAY_PHONE_AGENCY, ContactFeatures.LOCATION, ContactFeatures.MAIL,
        )
    }
    // Only CHECKBOOK_FAQ changes; every other checkbook key keeps its default.
    single(named(checkbookConfiguration.name)) { checkbookConfiguration.turningOn(CheckbookFeatures.CHECKBOOK_FAQ) }
    single(named(directDebitConfiguration.name)) {
        directDebitConfiguration.turningOn(
            DirectDebitFeatures.DIRECT_DEBIT_CONTEST_MENTION, DirectDebitFeatures.DIRECT_DEBIT_COMPANY_MANDATES_VALIDATION
        )
    }
    single(named(edocumentsConfiguration.name)) {
        edocumentsConfiguration.turningOn(
            EdocumentsFeatures.DOCUMENT_FEATURE, EdocumentsFeatures.RIB_IBAN_FEATURE, EdocumentsFeatures.CONTRACTS_FEATURE
        )
    }
    single(named(transferConfiguration.name)) {
        transferConfiguration.turningOn(
            TransfersFeatures.FAST_TRANSFER, TransfersFeatures.TRANSFER_EPI, TransfersFeatures.TRANSFER_ADD_CONTACT_WITH_EMAIL,
            TransfersFeatures.WERO_AMOUNT_IN_QR_CODE, TransfersFeatures.WERO_ASK_FOR_MONEY, TransfersFeatures.WERO_GENERATE_QR_CODE,
        )
    }
    // Turns on every ExtraMenuFeatures entry, which are the same keys appCommonConfiguration sets
    // to false, so none stays off for this module.
    single(named(appCommonConfiguration.name)) { appCommonConfiguration.turningOn(*ExtraMenuFeatures.entries.toTypedArray()) }
    single(named(loginConfiguration.name)) {
        loginConfiguration.turningOn(LoginFeatures.TUTORIAL_NAVIGATION, LoginFeatures.TUTORIAL_APPLICATION)
    }
    single(named(securPassConfiguration.name)) { securPassConfiguration.turningOn(SecurPassFeatures.STANDARD_NOTIFICATION_PRESSURE) }
    single(named(promoConfiguration.name)) { promoConfiguration.turningOn(PromoFeatures.DISPLAY_TUTO_CHANGELOG) }
    single(named(insurancesModuleConfiguration.name)) {
        // Only params are given, so the insurances features keep their defaults. The pension path
        // keeps its %s, which nothing here fills.
        insurancesModuleConfiguration.turningOn(
            params = addresses(
                InsurancesParams.INSURANCE_HEALTH_PORTAL_WEBVIEW_URL to "/ymodule/healthPortal",
                InsurancesParams.INSURANCE_PENSION_WEBVIEW_URL to "/ymodule/pension/%s",
            )
        )
    }
}

/** This module's configuration with [features] on over its defaults, and [params]. */
private fun ModuleConfiguration.turningOn(vararg features: ConfigurationKey, params: Map<String, String> = this.params) =
    ModuleConfiguration(name, moduleLabel, this.features + features.associateWith { true }, navigationRoutes, params)

/** Parameters holding addresses: each [paths] after the network domain, read at each use (a run may set the domain after the start). */
private fun Scope.addresses(vararg paths: Pair<TechnicalKey, String>): Map<String, String> = object : AbstractMap<String, String>() {
    // AbstractMap builds get, size and containsKey on entries, so each of those calls recomputes
    // the whole map from the current domain.
    override val entries: Set<Map.Entry<String, String>>
        get() {
            val domain = getKoin().getProperty(NETWORK_DOMAIN_PROPERTY, "http://localhost").trimEnd('/')
            // A null param key goes in as an empty key. associate keeps the last value when two
            // pairs share a key.
            return paths.associate { (key, path) -> key.getParamKey().orEmpty() to domain + path }.entries
        }
}
