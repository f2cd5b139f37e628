/*
 * Fills a tile row with a label, an optional detail, a Pro marker and a picto, and returns the
 * root card so the caller can attach a click listener.
 */
package fr.lantabex.pulsar.ui.adapters

import androidx.core.view.isVisible
import com.google.android.material.card.MaterialCardView
import fr.lantabex.pulsar.ui.databinding.ListItemTileLabelDetailPictoBinding
import fr.lantabex.pulsar.ui.utils.applyTint

/**
 * Binds the tile-style content and picto to the view and returns its root card.
 */
internal fun ListItemTileLabelDetailPictoBinding.bindTileLabelDetailPicto(
    text: String,
    subtext: String,
    pictoData: PictoData,
    isPro: Boolean
): MaterialCardView {
    labelText.text = text
    detailText.text = subtext
    // An empty subtext hides the detail line, so the tile shows only its label.
    detailText.isVisible = subtext.isNotEmpty()
    valueText.isVisible = isPro
    pictoIcon.apply {
        setImageResource(pictoData.pictoResId)
        pictoData.tint?.let { applyTint(it) }
    }
    return root
}
