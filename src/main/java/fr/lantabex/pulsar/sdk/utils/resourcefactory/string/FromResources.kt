package fr.lantabex.pulsar.sdk.utils.resourcefactory.string

import androidx.annotation.StringRes

/**
 * A string resource formatted with its arguments; [StringFactory] arguments are resolved first.
 */
data class FromResources(
    @StringRes val id: Int,
    val args: List<Any?> = emptyList()
) : StringFactory()
