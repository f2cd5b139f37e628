package fr.lantabex.pulsar.sdk.domain.model

import fr.lantabex.pulsar.sdk.configuration.PulsarConfiguration

fun PulsarConfiguration.isAugmentedSynthesis(): Boolean = user.synthesisType == SynthesisType.AUGMENTED

fun PulsarConfiguration.isClassicSynthesis(): Boolean = user.synthesisType == SynthesisType.CLASSIC

/** Whether the coach is offered to the user. */
fun PulsarConfiguration.isCoachAvailable(): Boolean = user.isCoachAvailable
