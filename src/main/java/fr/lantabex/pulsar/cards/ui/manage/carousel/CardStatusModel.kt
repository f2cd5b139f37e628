/*
 * Label and tag style for one card status tag, NORMAL unless specified.
 */
package fr.lantabex.pulsar.cards.ui.manage.carousel

import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.StringFactory
import fr.lantabex.pulsar.ui.widget.Tag

data class CardStatusModel(
    val label: StringFactory,
    val tagStyle: Tag.Style = Tag.Style.NORMAL
)
