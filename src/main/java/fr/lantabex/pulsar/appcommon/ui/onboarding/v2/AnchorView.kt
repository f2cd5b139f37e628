/*
 * Pairs a target View with an optional arrow position and a placement, with value equality over
 * all three fields so instances work as set or map keys.
 */
package fr.lantabex.pulsar.appcommon.ui.onboarding.v2

import android.view.View

class AnchorView(
    val view: View,
    val arrowPosition: ArrowPosition?,
    val anchor: Anchor = Anchor.AUTO
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AnchorView) return false

        // View does not override equals, so this compares references.
        if (view != other.view) return false
        if (arrowPosition != other.arrowPosition) return false
        if (anchor != other.anchor) return false

        return true
    }

    override fun hashCode(): Int {
        var result = view.hashCode()
        // A null arrowPosition hashes to 0, matching equals treating two nulls as equal.
        result = 31 * result + (arrowPosition?.hashCode() ?: 0)
        result = 31 * result + anchor.hashCode()
        return result
    }

    override fun toString(): String {
        return "AnchorView(view=$view, arrowPosition=$arrowPosition, anchor=$anchor)"
    }
}
