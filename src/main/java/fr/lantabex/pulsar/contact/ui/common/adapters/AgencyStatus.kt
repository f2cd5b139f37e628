/*
 * Agency states, each pairing a label string resource with a theme color attribute that
 * AgencyOpeningTimeAdapter resolves at bind time.
 */
package fr.lantabex.pulsar.contact.ui.common.adapters

import androidx.annotation.AttrRes
import fr.lantabex.pulsar.contact.R

enum class AgencyStatus(
        val text: Int,
        @AttrRes val color: Int
) {
    APPOINTMENT_ONLY(R.string.t, R.attr.b),
    CLOSED(R.string.u, R.attr.a),
    OPEN(R.string.v, R.attr.c);
}
