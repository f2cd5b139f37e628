package fr.lantabex.pulsar.appcommon.configuration

import fr.lantabex.pulsar.sdk.utils.accessibility.AccessibilityManager
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/** The app's tutorials and what they rest on. */
val tutorialModule = module {
    single { AccessibilityManager(androidContext()) }
}
