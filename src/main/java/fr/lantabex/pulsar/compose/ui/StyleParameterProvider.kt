/*
 * Feeds previews every InfoBoxStyle value in declaration order, so adding a constant adds a
 * preview.
 */
package fr.lantabex.pulsar.compose.ui

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

public class StyleParameterProvider public constructor() : PreviewParameterProvider<InfoBoxStyle> {
    public override val values: Sequence<InfoBoxStyle> = InfoBoxStyle.entries.asSequence()
}
