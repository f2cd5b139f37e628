/*
 * Declares an internal bar chart layout with no members or logic.
 */
package fr.lantabex.pulsar.ui.chart.bar

import android.widget.LinearLayout

internal class NeoBarChart protected constructor() : LinearLayout(null)
