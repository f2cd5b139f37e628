package fr.lantabex.pulsar.assistance.ui.util

import android.view.Menu
import android.view.MenuInflater
import android.widget.TextView
import fr.lantabex.pulsar.assistance.R

/**
 * Shows or hides the help item of the Assistance menu
 */
fun Menu.setHelpItemVisible(isVisible: Boolean) {
    // Does nothing when the menu has no help item, for example when it has not been inflated yet.
    findItem(R.id.action_help)?.isVisible = isVisible
}

/**
 * Inflates the Assistance menu
 * @param onClick on help item click callback
 */
fun MenuInflater.inflateMenu(
    shouldApplyNeoTheme: Boolean = true,
    menu: Menu,
    onClick: () -> Unit
) {
    // Must run before the lookup below, which otherwise finds no help item.
    inflate(R.menu.menu_assistance, menu)
    (menu.findItem(R.id.action_help)?.actionView as? TextView)?.apply {
        // The tint applies only when the help action view is a TextView; with no such view,
        // neither the tint nor the callback is attached.
        if (shouldApplyNeoTheme.not()) {
            // without the Neo theme, tint the item text and icon
            context?.let { setTextColor(it.getColor(R.color.help_item_tint)) }
            setCompoundDrawableTintList(context?.getColorStateList(R.color.help_item_tint))
        }

        // The callback goes with the action view, not the menu item itself.
        setOnClickListener {
            onClick.invoke()
        }
    }
}
