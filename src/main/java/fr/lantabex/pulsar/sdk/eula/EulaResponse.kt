package fr.lantabex.pulsar.sdk.eula

import fr.lantabex.pulsar.sdk.ui.mvi.Effect

/** What a terms-of-use screen answers; handed to [EulaMviActivity.handleEulaResponse]. */
interface EulaResponse : Effect
