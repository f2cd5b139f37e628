/*
 * Holds one row's views: a root and a label always, and nullable detail, icon, picto and badge
 * views.
 */
package fr.lantabex.pulsar.ui.adapters

import android.view.View
import android.widget.ImageView
import android.widget.TextView

internal data class Widgets(
    val root: View,
    val label: TextView,
    val detail: TextView? = null,
    val icon: ImageView? = null,
    val picto: ImageView? = null,
    val badge: TextView? = null
)
