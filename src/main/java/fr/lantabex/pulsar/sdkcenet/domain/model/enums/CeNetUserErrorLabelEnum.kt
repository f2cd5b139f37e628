/*
 * Pairs each user-facing error with a string resource for its title and, optionally, a
 * description; EASY_NET_ERROR gives none, so its description is null.
 */
package fr.lantabex.pulsar.sdkcenet.domain.model.enums

import androidx.annotation.StringRes
import fr.lantabex.pulsar.sdkcenet.R

enum class CeNetUserErrorLabelEnum(@StringRes val title: Int, @StringRes val description: Int? = null) {
    ADMIN_ERROR(R.string.d, R.string.c),
    EASY_NET_ERROR(R.string.e)
}
