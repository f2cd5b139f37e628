package fr.lantabex.pulsar.ui.adapters

import android.widget.CompoundButton
import fr.lantabex.pulsar.ui.databinding.ListItemSwitchDetailBinding

/**
 * Binds a detailed switch model to its view.
 *
 * @param text Main text.
 * @param subtext Secondary text.
 * @param isChecked Drives the checked state of the switch.
 * @param isEnabled Whether the item and its switch are enabled; a disabled item is dimmed.
 * @param listener Optional listener invoked when the switch changes.
 */
internal fun ListItemSwitchDetailBinding.bindSwitchDetail(
    text: String,
    subtext: String,
    isChecked: Boolean,
    isEnabled: Boolean = true,
    listener: CompoundButton.OnCheckedChangeListener? = null
) {
    detailText.text = text
    titleText.text = subtext

    // A disabled item is dimmed to 70% opacity and its switch stops taking input.
    root.isEnabled = isEnabled
    root.alpha = if (isEnabled) 1.0f else 0.7f
    switchView.isEnabled = isEnabled
    switchView.setSafeChecked(isChecked)
    // The listener is attached after the checked state is restored, so binding the model does not
    // reach the new listener.
    switchView.setOnCheckedChangeListener(listener)
}
