/*
 * Koin module for the B2B SDK that declares no definitions.
 */
package fr.lantabex.pulsar.sdkb2b.configuration

import org.koin.dsl.module

internal val sdkB2BInjectionModule = module { }
