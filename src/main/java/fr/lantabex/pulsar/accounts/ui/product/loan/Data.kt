/*
 * Models loan screen rows as either a section heading or a titled detail whose text comes from a
 * StringFactory.
 */
package fr.lantabex.pulsar.accounts.ui.product.loan

import androidx.annotation.StringRes
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.StringFactory

sealed interface Data {
    data class Section(@StringRes val title: Int) : Data
    data class Detail(@StringRes val title: Int, val detail: StringFactory) : Data
}
