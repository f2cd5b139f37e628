/*
 * Describes a search hint by its string resource id and visibility.
 */
package fr.lantabex.pulsar.accounts.ui.search.advanced.adapter

import androidx.annotation.StringRes

internal sealed interface SearchHint {
    @get:StringRes
    val hintResId: Int

    val isVisible: Boolean
}
