/*
 * Supplies preview parameters for all four combinations of selected and enabled, so a filter chip
 * preview renders once per state.
 */
package fr.lantabex.pulsar.compose.ui

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

public class FilterChipParameterProvider public constructor() : PreviewParameterProvider<FilterChipParameters> {
    /**
     * The enabled states come first and the disabled states after.
     */
    public override val values: Sequence<FilterChipParameters> = sequenceOf(
        FilterChipParameters(selected = false, enabled = true),
        FilterChipParameters(selected = true, enabled = true),
        FilterChipParameters(selected = false, enabled = false),
        FilterChipParameters(selected = true, enabled = false)
    )
}
