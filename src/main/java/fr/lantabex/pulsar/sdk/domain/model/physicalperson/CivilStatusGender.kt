/*
 * Lists civil status genders, pairing each one-letter code with an Android string resource id for
 * its label.
 */
package fr.lantabex.pulsar.sdk.domain.model.physicalperson

import androidx.annotation.StringRes
import fr.lantabex.pulsar.sdk.R

public enum class CivilStatusGender(public val code: String, @StringRes public val textResource: Int) {
    MALE("M", R.string.S),
    FEMALE("F", R.string.T),
    INDETERMINATE("X", R.string.U)
}
