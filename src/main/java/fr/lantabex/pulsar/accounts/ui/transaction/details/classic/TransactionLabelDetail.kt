/*
 * Data item for a label-and-detail list row: a title and detail as StringFactory, an optional
 * drawable icon that defaults to null, and an enabled flag that defaults to true. All of these are
 * exposed through the LabelDetailAdapterData overrides.
 */
package fr.lantabex.pulsar.accounts.ui.transaction.details.classic

import androidx.annotation.DrawableRes
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.StringFactory
import fr.lantabex.pulsar.ui.adapters.LabelDetailAdapterData

internal data class TransactionLabelDetail(
    private val title: StringFactory,
    private val detail: StringFactory,
    @DrawableRes override val iconRes: Int? = null,
    private val isEnabled: Boolean = true
) : LabelDetailAdapterData {
    override fun getDetail(): StringFactory = detail

    override fun getTitle(): StringFactory = title

    override fun isEnabled(): Boolean = isEnabled
}
