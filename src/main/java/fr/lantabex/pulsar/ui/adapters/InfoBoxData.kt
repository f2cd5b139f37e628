package fr.lantabex.pulsar.ui.adapters

import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.StringFactory
import fr.lantabex.pulsar.ui.widget.InfoBox.InfoBoxStyle

/**
 * A row shown as an [fr.lantabex.pulsar.ui.widget.InfoBox]; text and action are optional.
 */
interface InfoBoxData {
    val title: StringFactory
    val text: StringFactory? get() = null
    val actionText: StringFactory? get() = null
    val style: InfoBoxStyle get() = InfoBoxStyle.INFORMATIVE
}
