/*
 * Fills a single switch row with its text, enabled state with dimming, checked state, then the
 * change listener.
 */
package fr.lantabex.pulsar.ui.adapters

import android.widget.CompoundButton
import fr.lantabex.pulsar.ui.databinding.ListItemSwitchBinding

/**
 * Binds the switch content and its state to the view.
 */
internal fun ListItemSwitchBinding.bindSwitch(
    text: String,
    isChecked: Boolean,
    isEnabled: Boolean,
    listener: CompoundButton.OnCheckedChangeListener?
) {
    switchView.text = text
    root.isEnabled = isEnabled
    // Disabled rows are drawn at 70% opacity, enabled ones fully opaque.
    root.alpha = if (isEnabled) 1.0f else 0.7f
    switchView.isEnabled = isEnabled
    switchView.setSafeChecked(isChecked)
    switchView.setOnCheckedChangeListener(listener)
}
