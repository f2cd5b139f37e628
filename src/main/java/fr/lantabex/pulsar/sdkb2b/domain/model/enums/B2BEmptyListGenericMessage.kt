/*
 * Open empty-list message whose fields each default to B2BEmptyListEnum.GENERIC's value as read at
 * construction, so later changes to GENERIC.description reach only new instances.
 */
package fr.lantabex.pulsar.sdkb2b.domain.model.enums

import androidx.annotation.DrawableRes
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.StringFactory
import fr.lantabex.pulsar.ui.adapters.GenericMessage

open class B2BEmptyListGenericMessage(
    override val title: StringFactory = B2BEmptyListEnum.GENERIC.title,
    override val description: StringFactory? = B2BEmptyListEnum.GENERIC.description,
    @DrawableRes override val imageRes: Int = B2BEmptyListEnum.GENERIC.imageRes
) : GenericMessage
