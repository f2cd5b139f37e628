package fr.lantabex.pulsar.sdk.eula

import fr.lantabex.pulsar.sdk.ui.mvi.State
import java.io.File

/** A terms-of-use document: being downloaded, then stored in [file]. */
sealed interface EulaState : State {
    data object Loading : EulaState
    data class Loaded(val file: File) : EulaState
}
