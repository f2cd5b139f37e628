/*
 * Common shape of every survey profile: a code plus label and description resources.
 */
package fr.lantabex.pulsar.profile.ui.investor.model

import androidx.annotation.StringRes

internal sealed interface Profile {
    val code: String

    @get:StringRes
    val label: Int

    @get:StringRes
    val description: Int
}
