/*
 * Immutable set of accordion options, each with a default, so callers override only what they
 * need.
 */
package fr.lantabex.pulsar.compose.ui

import androidx.compose.ui.unit.Dp
import fr.lantabex.pulsar.compose.utils.Paddings

data class AccordionParameters(
    val shouldHaveDivider: Boolean = true,
    val canBeExpanded: Boolean = true,
    val expanded: Boolean = false,
    val dividerPadding: Dp = Paddings.dividerPadding,
    val innerClickable: Boolean = true
)
