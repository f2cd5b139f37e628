/*
 * Koin qualifier that names the news-and-tips tutorial's step view model binding.
 */
package fr.lantabex.pulsar.appcommon.ui.onboarding.newsandtips.b2c

import org.koin.core.qualifier.Qualifier
import org.koin.core.qualifier.named

val tutorialQualifier: Qualifier = named("TUTORIAL_NEWS_AND_TIPS")
