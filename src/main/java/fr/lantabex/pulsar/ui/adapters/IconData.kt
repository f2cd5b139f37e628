package fr.lantabex.pulsar.ui.adapters

import androidx.annotation.DrawableRes
import fr.lantabex.pulsar.ui.R

/** The icon at the end of a row. */
data class IconData(@DrawableRes val icon: Int = R.drawable.ic_list_item)
