/*
 * Koin module that wires the SDK's authentication stack: API callers, authentication managers,
 * token providers, password encryptors and the callback and configuration registries. Callers are
 * factories, so each consumer gets a fresh instance; managers, providers and helpers are
 * singletons, created lazily on first resolution, so declaration order does not matter. Qualifiers
 * keep parallel bindings apart. Two OAuthManager instances exist, one for the user session and one
 * for the anonymous session, and three TokenProvider entries exist. Several TokenProvider entries
 * alias existing singletons instead of building new ones, so the qualified and unqualified lookups
 * share state.
 */
package fr.lantabex.pulsar.sdk.authentication.configuration

import fr.lantabex.pulsar.comm.cache.CacheManager
import fr.lantabex.pulsar.sdk.R
import fr.lantabex.pulsar.sdk.authentication.datasource.AnonymousSessionManager
import fr.lantabex.pulsar.sdk.authentication.datasource.AuthenticationManager
import fr.lantabex.pulsar.sdk.authentication.datasource.AuthenticationRegister
import fr.lantabex.pulsar.sdk.authentication.datasource.Dsp2AuthManager
import fr.lantabex.pulsar.sdk.authentication.datasource.DualAuthenticationManager
import fr.lantabex.pulsar.sdk.authentication.datasource.GatewayASCaller
import fr.lantabex.pulsar.sdk.authentication.datasource.IcgServiceCaller
import fr.lantabex.pulsar.sdk.authentication.datasource.OAuthManager
import fr.lantabex.pulsar.sdk.authentication.datasource.OfflineOAuthManager
import fr.lantabex.pulsar.sdk.authentication.datasource.OfflineTokenProvider
import fr.lantabex.pulsar.sdk.authentication.datasource.PKCEUtil
import fr.lantabex.pulsar.sdk.authentication.datasource.PasswordEncryptor
import fr.lantabex.pulsar.sdk.authentication.datasource.PasswordEncryptorWithOEAP
import fr.lantabex.pulsar.sdk.authentication.datasource.PasswordEncryptorWithPKCS1
import fr.lantabex.pulsar.sdk.authentication.datasource.RemoveUserRegister
import fr.lantabex.pulsar.sdk.authentication.datasource.SessionManager
import fr.lantabex.pulsar.sdk.authentication.datasource.TokenProvider
import fr.lantabex.pulsar.sdk.authentication.datasource.trust.TrustAuthenticationManager
import fr.lantabex.pulsar.sdk.authentication.datasource.trust.TrustCallbackManager
import fr.lantabex.pulsar.sdk.authentication.datasource.trust.TrustServiceCaller
import fr.lantabex.pulsar.sdk.authentication.datasource.trust.TrustUrlToolbox
import fr.lantabex.pulsar.sdk.configuration.PulsarConfiguration
import fr.lantabex.pulsar.sdk.configuration.anonymousOAuthManagerQualifier
import fr.lantabex.pulsar.sdk.configuration.anonymousTokenProviderQualifier
import fr.lantabex.pulsar.sdk.configuration.httpClientQualifier
import fr.lantabex.pulsar.sdk.configuration.oauthManagerQualifier
import fr.lantabex.pulsar.sdk.configuration.offlineTokenProviderQualifier
import fr.lantabex.pulsar.sdk.configuration.pkcs1PasswordEncryptorQualifier
import fr.lantabex.pulsar.sdk.configuration.tokenProviderQualifier
import fr.lantabex.pulsar.sdk.datasource.UniqueIdProvider
import fr.lantabex.pulsar.sdk.utils.notification.NotificationProvider
import fr.lantabex.pulsar.comm.utils.base64.AndroidBase64Encoder
import fr.lantabex.pulsar.comm.utils.base64.Base64Encoder
import fr.lantabex.pulsar.sdk.authentication.securpass.SecurPassDataUpdater
import fr.lantabex.pulsar.sdk.authentication.securpass.SecurPassRepository
import fr.lantabex.pulsar.securpass.domain.interop.PulsarSecurPassDataUpdater
import fr.lantabex.pulsar.securpass.domain.repository.SecurPassBapiRepository
import fr.lantabex.pulsar.sdk.authentication.datasource.callbacks.AuthenticationCallback
import fr.lantabex.pulsar.sdk.configuration.ModuleConfiguration
import fr.lantabex.pulsar.sdk.ui.controller.FileCleanerAuthenticationCallback
import fr.lantabex.pulsar.sdk.ui.controller.provider.InformationProvider
import fr.lantabex.pulsar.sdk.ui.webview.TrackingManager
import fr.lantabex.pulsar.sdk.utils.RandomManager
import fr.lantabex.pulsar.sdk.utils.url.UrlNormalizer
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module

val authenticationModule = module {

  // Factory: each get creates a new caller, so the GatewayASCaller passed to
  // TrustAuthenticationManager is not shared with other consumers.
  factory { GatewayASCaller(get(), get(httpClientQualifier()), get(), get()) }

  factory { IcgServiceCaller(get(), get(httpClientQualifier()), get(), get(), get()) }

  factory { TrustCallbackManager() }

  factory { TrustUrlToolbox(get(), get(), get()) }

  // Also a factory, and like the other callers it takes the client under httpClientQualifier.
  factory {
    TrustServiceCaller(
      get(),
      get(httpClientQualifier()),
      get(),
      get(),
    )
  }

  // The bind lets the same singleton resolve both as DualAuthenticationManager and as
  // AuthenticationManager.
  single {
    DualAuthenticationManager(
      get(),
      get(),
      get(),
    )
  } bind AuthenticationManager::class

  // The named pkceUtil argument resolves to the PKCEUtil singleton declared just below, and lazy
  // resolution makes that order fine.
  single {
    Dsp2AuthManager(
      get(),
      get(),
      get(),
      get(),
      get(),
      get<NotificationProvider>(),
      androidContext().getString(R.string.j1),
      androidContext().packageName,
      pkceUtil = get(),
    )
  }

  single { PKCEUtil(get()) }

  // Explicit type arguments pin which definitions are injected where inference alone might be
  // ambiguous.
  single {
    TrustAuthenticationManager(
      get(),
      get(),
      get(),
      get(),
      androidContext().getString(R.string.j1),
      get<GatewayASCaller>(),
      get(),
      get<UniqueIdProvider>(),
    )
  }

  // Distinct from the anonymous instance, so user and anonymous sessions never share OAuthManager
  // state.
  single<OAuthManager>(oauthManagerQualifier()) { OAuthManager() }

  single<OAuthManager>(anonymousOAuthManagerQualifier()) { OAuthManager() }

  // Receives the user-session OAuthManager; this same instance is also exposed under
  // tokenProviderQualifier.
  single {
    SessionManager(
      get(),
      get(),
      get(oauthManagerQualifier()),
      get(),
      get<CacheManager>(),
      get(),
      get(),
      get(),
      get(),
      get<PulsarConfiguration>(),
    )
  }

  single {
    OfflineTokenProvider(
      get(),
      get(),
      get(),
      get(),
      get(),
    )
  }

  single { OfflineOAuthManager() }

  // An alias rather than a new instance, so tokens seen through this qualifier come from the
  // SessionManager singleton.
  single<TokenProvider>(tokenProviderQualifier()) { get<SessionManager>() }
  // A separate session built on the anonymous OAuthManager and the qualified HTTP client; it also
  // receives the InformationProvider declared below.
  single<TokenProvider>(anonymousTokenProviderQualifier()) {
    AnonymousSessionManager(
      oAuthManager = get(anonymousOAuthManagerQualifier()),
      configuration = get(),
      httpClient = get(httpClientQualifier()),
      objectMapper = get(),
      informationProvider = get(),
    )
  }
  // Alias to the OfflineTokenProvider singleton, not a second instance.
  single<TokenProvider>(offlineTokenProviderQualifier()) { get<OfflineTokenProvider>() }

  // Key files are read from the app assets
  single { PasswordEncryptorWithOEAP(
    get<PulsarConfiguration>().keyConfig.oaepKeyFile,
    get(),
    get(),
    androidContext().assets::open,
  ) } bind PasswordEncryptor::class
  // Qualified so it does not clash with the unqualified PasswordEncryptor; a plain
  // get<PasswordEncryptor>() yields the OAEP encryptor.
  single<PasswordEncryptor>(pkcs1PasswordEncryptorQualifier()) {
    PasswordEncryptorWithPKCS1(
      get<PulsarConfiguration>().keyConfig.pkcs1KeyFile,
      get(),
      get(),
      androidContext().assets::open,
    )
  }

  // getAll gathers every definition matching the constructor's element type, so a new binding of
  // that type joins the list without editing this line.
  single { AuthenticationRegister(getAll()) }

  single { RemoveUserRegister(getAll()) }

  // Qualified by name: each module registers its configuration, and getAll collects them all.
  single<ModuleConfiguration>(named(defaultConfiguration.name)) { defaultConfiguration }
  // Alias: resolving it needs an unqualified OkHttpClient in the Koin graph, otherwise the first
  // lookup of this qualifier fails.
  single(httpClientQualifier()) { get<OkHttpClient>() }
  single { RandomManager() }
  single { UniqueIdProvider() }
  single { AndroidBase64Encoder() } bind Base64Encoder::class
  single<SecurPassRepository> { SecurPassBapiRepository(get()) }
  single<SecurPassDataUpdater> { PulsarSecurPassDataUpdater() }
  // The normalizer is tied to the gateway caller's redirect URI constant.
  single { UrlNormalizer(GatewayASCaller.REDIRECT_URI) }
  // Each request carrying these headers sends the host app's package name under X-App-Id.
  single<InformationProvider> {
    object : InformationProvider {
      override fun getHeaders() = mapOf("X-App-Id" to androidContext().packageName)
    }
  }
  // Functional-interface lambda whose result is always null; it is the NotificationProvider handed
  // to Dsp2AuthManager.
  single<NotificationProvider> { NotificationProvider { null } }
  // Both this and TrackingManager bind AuthenticationCallback, so getAll returns both while a
  // single get would have to pick one.
  single { FileCleanerAuthenticationCallback(androidContext().cacheDir) } bind AuthenticationCallback::class
  single { TrackingManager() } bind AuthenticationCallback::class
}
