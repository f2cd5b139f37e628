/*
 * Defines Koin qualifiers, one per tutorial area, built from fixed names; AccountStepv2Fragment
 * resolves its TutorialStepViewModel through accountQualifier, so each name must match the one its
 * binding was declared with.
 */
@file:JvmName("TutorialStepKt")

package fr.lantabex.pulsar.appcommon.ui.onboarding.applicationtutorial

import org.koin.core.qualifier.Qualifier
import org.koin.core.qualifier.named

val accountQualifier: Qualifier = named("TUTORIAL_APPLICATION_ACCOUNT")
val transferQualifier: Qualifier = named("TUTORIAL_APPLICATION_TRANSFER")
val cardsQualifier: Qualifier = named("TUTORIAL_APPLICATION_CARDS")
val subscribeQualifier: Qualifier = named("TUTORIAL_APPLICATION_SUBSCRIBE")
val extraQualifier: Qualifier = named("TUTORIAL_APPLICATION_EXTRA")
