/*
 * Named Koin qualifiers that tell apart bindings of the same type. A definition and its lookup
 * must use the same function so their names match.
 */
package fr.lantabex.pulsar.sdk.configuration

import org.koin.core.qualifier.Qualifier
import org.koin.core.qualifier.named

fun httpClientQualifier(): Qualifier = named("httpClient")

fun oauthManagerQualifier(): Qualifier = named("oauthManager")

fun anonymousOAuthManagerQualifier(): Qualifier = named("anonymousOAuthManager")

fun tokenProviderQualifier(): Qualifier = named("tokenProvider")

fun anonymousTokenProviderQualifier(): Qualifier = named("anonymousTokenProvider")

fun offlineTokenProviderQualifier(): Qualifier = named("offlineTokenProvider")

fun pkcs1PasswordEncryptorQualifier(): Qualifier = named("pkcs1PasswordEncryptor")
