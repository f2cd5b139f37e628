/*
 * Maps the icon codes sent for actions to drawable resources. findByCode matches the hyphenated
 * code string exactly, so "THUMBS_UP" or "thumbs-up" gives null and only "THUMBS-UP" gives
 * THUMBS_UP.
 */
package fr.lantabex.pulsar.assistance.domain.model

import androidx.annotation.DrawableRes
import fr.lantabex.pulsar.sdk.R

enum class ActionIcon(val code: String, @DrawableRes val icon: Int) {
    THUMBS_UP(code = "THUMBS-UP", icon = R.drawable.ic_thumbs_up),
    THUMBS_DOWN(code = "THUMBS-DOWN", icon = R.drawable.ic_thumbs_down),
    ENVELOPE(code = "ENVELOPE", icon = R.drawable.ic_envelope),
    CONVERSATION(code = "CONVERSATION", icon = R.drawable.ic_conversation),
    CALENDAR(code = "CALENDAR", icon = R.drawable.ic_calendar),
    CALL_MISSED(code = "CALL-MISSED", icon = R.drawable.ic_call_missed);

    companion object {
        fun findByCode(code: String?): ActionIcon? = entries.firstOrNull { it.code == code }
    }
}
