/*
 * Binds a section header from a string resource and returns the root view; a disabled section is
 * also dimmed to 0.7 alpha.
 */
@file:JvmName("SectionItemAdapterKt")

package fr.lantabex.pulsar.ui.adapters

import android.view.View
import androidx.annotation.StringRes
import fr.lantabex.pulsar.ui.databinding.ListItemSectionBinding

fun ListItemSectionBinding.bindSection(
        @StringRes titleRes: Int,
        isEnabled: Boolean = true
): View = root.apply {
    textView.setText(titleRes)
    this.isEnabled = isEnabled
    this.alpha = if (isEnabled) 1.0f else 0.7f
}
