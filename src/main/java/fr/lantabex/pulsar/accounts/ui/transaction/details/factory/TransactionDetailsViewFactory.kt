package fr.lantabex.pulsar.accounts.ui.transaction.details.factory

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import fr.lantabex.pulsar.accounts.R
import fr.lantabex.pulsar.ui.utils.dimensionPixelSize

/**
 * Uses LinearLayout.LayoutParams, so the view belongs in a LinearLayout; full width, wrapped
 * height.
 */
@Suppress("MagicNumber")
internal fun View.applyLayoutParams(setMargins: Boolean) {
    val ctx = context
    val marginLeft = dimensionPixelSize(ctx, R.dimen.transaction_details_horizontal_margin)
    val layoutParams = LinearLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
    )
    // The same margin goes on left and right; top and bottom stay zero.
    if (setMargins) {
        layoutParams.setMargins(marginLeft, 0, marginLeft, 0)
    }
    this.layoutParams = layoutParams
}
